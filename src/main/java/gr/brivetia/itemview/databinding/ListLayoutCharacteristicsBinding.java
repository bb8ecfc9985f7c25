/*
 * Binds the list_layout_characteristics layout, a LinearLayout root holding two TextViews and an
 * ImageView, to final fields. The inflate methods create the view tree and delegate to bind, which
 * resolves the three children by ID in turn and throws on the first one it cannot find.
 */
package gr.brivetia.itemview.databinding;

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

import gr.brivetia.itemview.R;

public final class ListLayoutCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView url;

  @NonNull
  public final TextView value;

  private ListLayoutCharacteristicsBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView url, @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.url = url;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attachment happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_layout_characteristics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutCharacteristicsBinding bind(@NonNull View rootView) {
    // Lookup order is name, url, value. For example, if url and value are both absent, the
    // exception names url, because the search stops at the first miss.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.url;
      ImageView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a LinearLayout for
      // the cast to succeed.
      return new ListLayoutCharacteristicsBinding((LinearLayout) rootView, name, url, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
