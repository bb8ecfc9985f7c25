/*
 * Binds one support form: an add picker image, a category spinner, comment and edit_text inputs, a
 * complaint images RecyclerView, a photo picker layout, an empty list text and a title, under a
 * LinearLayout root. The inflate overloads create the form and delegate to bind. bind resolves the
 * eight children in declaration order and throws on the first one that is absent. A returned
 * binding therefore always holds every view, and all its fields are final.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListSupportFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPicker;

  @NonNull
  public final Spinner category;

  @NonNull
  public final EditText comment;

  @NonNull
  public final RecyclerView complaintImagesRecyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout photoPicker;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView title;

  private ListSupportFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPicker,
      @NonNull Spinner category, @NonNull EditText comment,
      @NonNull RecyclerView complaintImagesRecyclerView, @NonNull EditText editText,
      @NonNull LinearLayout photoPicker, @NonNull TextView textViewEmptyList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addPicker = addPicker;
    this.category = category;
    this.comment = comment;
    this.complaintImagesRecyclerView = complaintImagesRecyclerView;
    this.editText = editText;
    this.photoPicker = photoPicker;
    this.textViewEmptyList = textViewEmptyList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSupportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSupportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Adding the form to the parent is a separate step,
    // done only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_support_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSupportFormBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so whichever lookup returns null leaves its own id
    // behind when it breaks out to the error path.
    missingId: {
      id = R.id.add_picker;
      ImageView addPicker = ViewBindings.findChildViewById(rootView, id);
      if (addPicker == null) {
        break missingId;
      }

      id = R.id.category;
      Spinner category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.complaintImagesRecyclerView;
      // The lookup casts to RecyclerView through the variable's type. A different view type with
      // this id throws ClassCastException, and an absent view ends the block.
      RecyclerView complaintImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complaintImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.photo_picker;
      LinearLayout photoPicker = ViewBindings.findChildViewById(rootView, id);
      if (photoPicker == null) {
        break missingId;
      }

      // textViewEmptyList must exist too, because every lookup here is required and a missing one
      // aborts the whole bind.
      id = R.id.textViewEmptyList;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout for the cast
      // to hold.
      return new ListSupportFormBinding((LinearLayout) rootView, addPicker, category, comment,
          complaintImagesRecyclerView, editText, photoPicker, textViewEmptyList, title);
    }
    // For example, if the first five children resolve but photo_picker does not, id is
    // R.id.photo_picker here and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
