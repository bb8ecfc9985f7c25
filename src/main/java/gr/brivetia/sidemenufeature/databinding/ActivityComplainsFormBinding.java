/*
 * Holds typed references to the fifteen views of activity_complains_form, under a ConstraintLayout
 * root. inflate builds the layout and passes it to bind. bind looks up each child by id in a fixed
 * order and, on the first one absent, throws a NullPointerException carrying that id's resource
 * name. All fields are final and set once by the private constructor, so a binding either has
 * every view or is never created.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gr.brivetia.sidemenufeature.R;

public final class ActivityComplainsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPicker;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText complainInputText;

  @NonNull
  public final Spinner complainKindSpinner;

  @NonNull
  public final Spinner complainKindSpinner2;

  @NonNull
  public final RecyclerView complaintImagesRecyclerView;

  @NonNull
  public final Button contbutton;

  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Button productSearchButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendEmailButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes sixteen arguments in the same order as the fields; only bind calls it, after every
   * lookup succeeded.
   */
  private ActivityComplainsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPicker, @NonNull AppBarLayout appBarLayout,
      @NonNull TextInputEditText complainInputText, @NonNull Spinner complainKindSpinner,
      @NonNull Spinner complainKindSpinner2, @NonNull RecyclerView complaintImagesRecyclerView,
      @NonNull Button contbutton, @NonNull RecyclerView formRecycler,
      @NonNull ConstraintLayout layoutContainer, @NonNull Button productSearchButton,
      @NonNull ScrollView scrollView, @NonNull Button sendEmailButton,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textViewEmptyList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPicker = addPicker;
    this.appBarLayout = appBarLayout;
    this.complainInputText = complainInputText;
    this.complainKindSpinner = complainKindSpinner;
    this.complainKindSpinner2 = complainKindSpinner2;
    this.complaintImagesRecyclerView = complaintImagesRecyclerView;
    this.contbutton = contbutton;
    this.formRecycler = formRecycler;
    this.layoutContainer = layoutContainer;
    this.productSearchButton = productSearchButton;
    this.scrollView = scrollView;
    this.sendEmailButton = sendEmailButton;
    this.textInputLayout = textInputLayout;
    this.textViewEmptyList = textViewEmptyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null, since
    // it is used for addView.
    View root = inflater.inflate(R.layout.activity_complains_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainsFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order from add_picker to toolbar, which decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.add_picker;
      // findChildViewById searches only the root's descendants. If the root is not a ViewGroup,
      // every lookup returns null and add_picker is the id reported.
      ImageView addPicker = ViewBindings.findChildViewById(rootView, id);
      if (addPicker == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.complain_input_text;
      // The generic lookup casts to the declared type, so a plain EditText under
      // complain_input_text would throw ClassCastException rather than the NullPointerException
      // below.
      TextInputEditText complainInputText = ViewBindings.findChildViewById(rootView, id);
      if (complainInputText == null) {
        break missingId;
      }

      id = R.id.complain_kind_spinner;
      Spinner complainKindSpinner = ViewBindings.findChildViewById(rootView, id);
      if (complainKindSpinner == null) {
        break missingId;
      }

      id = R.id.complain_kind_spinner2;
      Spinner complainKindSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (complainKindSpinner2 == null) {
        break missingId;
      }

      id = R.id.complaintImagesRecyclerView;
      RecyclerView complaintImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complaintImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.contbutton;
      Button contbutton = ViewBindings.findChildViewById(rootView, id);
      if (contbutton == null) {
        break missingId;
      }

      id = R.id.formRecycler;
      RecyclerView formRecycler = ViewBindings.findChildViewById(rootView, id);
      if (formRecycler == null) {
        break missingId;
      }

      id = R.id.layout_container;
      // layout_container is a second ConstraintLayout below the root. Because lookups skip the
      // root itself, it is always a different object from getRoot().
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.productSearchButton;
      Button productSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (productSearchButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Lookup descends through each child's whole subtree, so views nested inside this ScrollView
      // are still found by the other lookups.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_email_button;
      Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewEmptyList;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityComplainsFormBinding((ConstraintLayout) rootView, addPicker, appBarLayout,
          complainInputText, complainKindSpinner, complainKindSpinner2, complaintImagesRecyclerView,
          contbutton, formRecycler, layoutContainer, productSearchButton, scrollView,
          sendEmailButton, textInputLayout, textViewEmptyList, toolbar);
    }
    // id still holds the last id tried, which is the missing one, because each step assigns id
    // before its lookup. For example, a missing contbutton gives a message ending in
    // id/contbutton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
