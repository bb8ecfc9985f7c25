/*
 * Holds typed references to the views of the fragment_general_itemview layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, which looks up each child by ID and returns
 * an instance only when all five are found; otherwise it throws. The fields are final, so the
 * references stay fixed for the life of the instance.
 */
package gr.brivetia.itemview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import gr.brivetia.itemview.R;

public final class FragmentGeneralItemviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView itemfields;

  @NonNull
  public final RecyclerView relativeProductsList;

  @NonNull
  public final TextView relativeTitle;

  @NonNull
  public final RecyclerView sortimentList;

  @NonNull
  public final TabLayout sortimentTabs;

  /**
   * Private, so an instance only comes from bind, after every lookup has returned a non-null view.
   */
  private FragmentGeneralItemviewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView itemfields, @NonNull RecyclerView relativeProductsList,
      @NonNull TextView relativeTitle, @NonNull RecyclerView sortimentList,
      @NonNull TabLayout sortimentTabs) {
    this.rootView = rootView;
    this.itemfields = itemfields;
    this.relativeProductsList = relativeProductsList;
    this.relativeTitle = relativeTitle;
    this.sortimentList = sortimentList;
    this.sortimentTabs = sortimentTabs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params, and
    // attaching is left to addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_general_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralItemviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so on failure it names the first child that was not
    // found. Lookups run in field order, starting with itemfields.
    int id;
    missingId: {
      id = R.id.itemfields;
      RecyclerView itemfields = ViewBindings.findChildViewById(rootView, id);
      if (itemfields == null) {
        break missingId;
      }

      id = R.id.relative_products_list;
      RecyclerView relativeProductsList = ViewBindings.findChildViewById(rootView, id);
      if (relativeProductsList == null) {
        break missingId;
      }

      id = R.id.relative_title;
      TextView relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.sortiment_list;
      RecyclerView sortimentList = ViewBindings.findChildViewById(rootView, id);
      if (sortimentList == null) {
        break missingId;
      }

      id = R.id.sortiment_tabs;
      TabLayout sortimentTabs = ViewBindings.findChildViewById(rootView, id);
      if (sortimentTabs == null) {
        break missingId;
      }

      return new FragmentGeneralItemviewBinding((NestedScrollView) rootView, itemfields,
          relativeProductsList, relativeTitle, sortimentList, sortimentTabs);
    }
    // For example, with relative_title absent, the first two lookups succeed and the third breaks
    // out. The message then carries that ID's full resource name, in the form
    // package:id/relative_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
