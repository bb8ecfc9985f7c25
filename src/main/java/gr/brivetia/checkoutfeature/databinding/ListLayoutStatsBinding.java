/*
 * Binds the list_layout_stats layout, a LinearLayout root holding a card, two TextViews and a
 * RecyclerView, to typed fields. Both inflate overloads go through bind, which resolves each child
 * by id in a fixed order. bind throws a NullPointerException naming the first id it cannot find,
 * so a renamed or removed view fails at bind time.
 */
package gr.brivetia.checkoutfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.checkoutfeature.R;

public final class ListLayoutStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSubCategories;

  @NonNull
  public final CardView statsLayout;

  @NonNull
  public final TextView textViewMainCategoryName;

  @NonNull
  public final TextView textViewMainCategoryPortion;

  private ListLayoutStatsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSubCategories, @NonNull CardView statsLayout,
      @NonNull TextView textViewMainCategoryName, @NonNull TextView textViewMainCategoryPortion) {
    this.rootView = rootView;
    this.recyclerViewSubCategories = recyclerViewSubCategories;
    this.statsLayout = statsLayout;
    this.textViewMainCategoryName = textViewMainCategoryName;
    this.textViewMainCategoryPortion = textViewMainCategoryPortion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so its parent's layout params still apply. It is
    // added to parent afterwards only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.list_layout_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutStatsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The lookups run in the declared order and stop at the first gap. For example, if both the
    // RecyclerView and the card are missing, the message names only recyclerView_subCategories,
    // because id still holds that value when the block is left.
    missingId: {
      id = R.id.recyclerView_subCategories;
      RecyclerView recyclerViewSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubCategories == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      CardView statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.textView_mainCategory_name;
      TextView textViewMainCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainCategoryName == null) {
        break missingId;
      }

      id = R.id.textView_mainCategory_portion;
      TextView textViewMainCategoryPortion = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainCategoryPortion == null) {
        break missingId;
      }

      // This is only reached after all four lookups succeeded. The cast assumes the layout root is
      // a LinearLayout.
      return new ListLayoutStatsBinding((LinearLayout) rootView, recyclerViewSubCategories,
          statsLayout, textViewMainCategoryName, textViewMainCategoryPortion);
    }
    // getResourceName turns the numeric id back into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
