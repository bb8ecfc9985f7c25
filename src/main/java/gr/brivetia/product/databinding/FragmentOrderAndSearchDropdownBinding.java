/*
 * Gathers typed references to the views of the dropdown order-and-search layout, whose root is a
 * ConstraintLayout. Callers either inflate R.layout.fragment_order_and_search_dropdown through one
 * of the inflate overloads or pass an already inflated root straight to bind. bind fetches each
 * required child by id in a fixed order and exposes the root itself as one of the views. It calls
 * the private constructor only when every lookup has succeeded. On the first absent child it turns
 * the saved id into a resource name and throws, so no holder ever exists with a null field.
 */
package gr.brivetia.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gr.brivetia.product.R;

public final class FragmentOrderAndSearchDropdownBinding implements ViewBinding {
  /**
   * Same object as dropdownFragmentContainer. It is kept separately so it can back getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final ConstraintLayout categoryButton;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ConstraintLayout clearFiltersButton;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final ImageView customerView;

  @NonNull
  public final ImageView deleteQueryImg;

  /**
   * Bound to the root view itself rather than to a child, so anything done through this field
   * applies to the whole inflated tree.
   */
  @NonNull
  public final ConstraintLayout dropdownFragmentContainer;

  @NonNull
  public final LinearLayout helperLinear;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout motherCategoryButton;

  @NonNull
  public final TextView motherCategoryText;

  @NonNull
  public final ConstraintLayout newProductsButton;

  @NonNull
  public final ImageView newProductsImageView;

  @NonNull
  public final ConstraintLayout offerProductsButton;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView simpleView;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final ConstraintLayout subCategoryButton;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final ConstraintLayout superMotherCategoryButton;

  @NonNull
  public final TextView superMotherCategoryText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOrderAndSearchDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView barcode,
      @NonNull ConstraintLayout categoryButton, @NonNull TextView categoryText,
      @NonNull ConstraintLayout clearFiltersButton, @NonNull ImageView clearImageView,
      @NonNull ImageView customerView, @NonNull ImageView deleteQueryImg,
      @NonNull ConstraintLayout dropdownFragmentContainer, @NonNull LinearLayout helperLinear,
      @NonNull ImageView imageView, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView logo,
      @NonNull ImageView menu, @NonNull ConstraintLayout motherCategoryButton,
      @NonNull TextView motherCategoryText, @NonNull ConstraintLayout newProductsButton,
      @NonNull ImageView newProductsImageView, @NonNull ConstraintLayout offerProductsButton,
      @NonNull Button searchButton, @NonNull ConstraintLayout searchContainer,
      @NonNull EditText searchEditText, @NonNull ImageView simpleView,
      @NonNull ImageView speakButton, @NonNull ConstraintLayout subCategoryButton,
      @NonNull TextView subCategoryText, @NonNull ConstraintLayout superMotherCategoryButton,
      @NonNull TextView superMotherCategoryText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barcode = barcode;
    this.categoryButton = categoryButton;
    this.categoryText = categoryText;
    this.clearFiltersButton = clearFiltersButton;
    this.clearImageView = clearImageView;
    this.customerView = customerView;
    this.deleteQueryImg = deleteQueryImg;
    this.dropdownFragmentContainer = dropdownFragmentContainer;
    this.helperLinear = helperLinear;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.logo = logo;
    this.menu = menu;
    this.motherCategoryButton = motherCategoryButton;
    this.motherCategoryText = motherCategoryText;
    this.newProductsButton = newProductsButton;
    this.newProductsImageView = newProductsImageView;
    this.offerProductsButton = offerProductsButton;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.simpleView = simpleView;
    this.speakButton = speakButton;
    this.subCategoryButton = subCategoryButton;
    this.subCategoryText = subCategoryText;
    this.superMotherCategoryButton = superMotherCategoryButton;
    this.superMotherCategoryText = superMotherCategoryText;
    this.toolbar = toolbar;
  }

  /**
   * Declared as ConstraintLayout so callers can use constraint-specific APIs on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAndSearchDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAndSearchDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means bind always receives the
    // layout's own root. With attachToRoot true the inflater would return the parent instead. A
    // null parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_and_search_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, provided it is a ConstraintLayout carrying all the ids
   * looked up below. Otherwise it throws.
   */
  @NonNull
  public static FragmentOrderAndSearchDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the single failure path. id is assigned just before
    // each search, so after a break it identifies the missing view.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup covers descendants of rootView only. A view with the right id but another class
      // throws ClassCastException here instead of taking the missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.categoryButton;
      ConstraintLayout categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.clearFiltersButton;
      ConstraintLayout clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.clearImageView;
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      // Ids such as customer_view, simple_view and speak_button use underscores in the layout
      // while their fields are camel case. Search the layout by the id, not the field name.
      id = R.id.customer_view;
      ImageView customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.deleteQueryImg;
      ImageView deleteQueryImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteQueryImg == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. If appBarLayout through deleteQueryImg are
      // found but the root is not a ConstraintLayout, a ClassCastException is thrown before
      // helperLinear is searched, and the missing-view message is never produced.
      ConstraintLayout dropdownFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.helperLinear;
      LinearLayout helperLinear = ViewBindings.findChildViewById(rootView, id);
      if (helperLinear == null) {
        break missingId;
      }

      // imageView and imageView4 to imageView7 are separate ids, each looked up and required on
      // its own. Removing any of them from the layout makes bind fail at that step.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.motherCategoryButton;
      ConstraintLayout motherCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (motherCategoryButton == null) {
        break missingId;
      }

      id = R.id.motherCategoryText;
      TextView motherCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (motherCategoryText == null) {
        break missingId;
      }

      id = R.id.newProductsButton;
      ConstraintLayout newProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (newProductsButton == null) {
        break missingId;
      }

      id = R.id.newProductsImageView;
      ImageView newProductsImageView = ViewBindings.findChildViewById(rootView, id);
      if (newProductsImageView == null) {
        break missingId;
      }

      id = R.id.offerProductsButton;
      ConstraintLayout offerProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (offerProductsButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.simple_view;
      ImageView simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.speak_button;
      ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.subCategoryButton;
      ConstraintLayout subCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryButton == null) {
        break missingId;
      }

      id = R.id.subCategoryText;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      id = R.id.superMotherCategoryButton;
      ConstraintLayout superMotherCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (superMotherCategoryButton == null) {
        break missingId;
      }

      id = R.id.superMotherCategoryText;
      TextView superMotherCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (superMotherCategoryText == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is only checked after every other child has been found. A
      // missing toolbar is reported only when nothing earlier is missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once cast here for getRoot, and once as
      // dropdownFragmentContainer from the earlier cast. Both refer to the same view.
      return new FragmentOrderAndSearchDropdownBinding((ConstraintLayout) rootView, appBarLayout,
          barcode, categoryButton, categoryText, clearFiltersButton, clearImageView, customerView,
          deleteQueryImg, dropdownFragmentContainer, helperLinear, imageView, imageView4, imageView5,
          imageView6, imageView7, logo, menu, motherCategoryButton, motherCategoryText,
          newProductsButton, newProductsImageView, offerProductsButton, searchButton, searchContainer,
          searchEditText, simpleView, speakButton, subCategoryButton, subCategoryText,
          superMotherCategoryButton, superMotherCategoryText, toolbar);
    }
    // Worked case: with categoryButton present but categoryText missing, id equals
    // R.id.categoryText at the break. getResourceName gives a name ending in id/categoryText, and
    // the NullPointerException message carries it. clearFiltersButton and every later view are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
