/*
 * Binds the general profile layout to 27 typed fields, covering the profile image and name,
 * contact and customer text, and six plain View fields. inflate builds the tree and hands the root
 * to bind, which checks 26 child IDs one after another, treats the root LinearLayout as
 * background, and constructs the binding only if all are found. Callers can then set text and
 * visibility through the fields; the object holds references only and keeps no other state. The
 * first missing ID in lookup order is reported in a NullPointerException.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import gr.brivetia.sidemenufeature.R;

public final class FragmentGeneralProfileBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, exposed through getRoot and, as the same object,
   * through background.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView afm;

  @NonNull
  public final TextView afmLabel;

  /**
   * background is not looked up by ID: bind assigns the root here, so the layout's root must stay
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerAddressLabel;

  @NonNull
  public final TextView customerAfm;

  @NonNull
  public final TextView customerAfmLabel;

  @NonNull
  public final LinearLayout customerInfoLayout;

  @NonNull
  public final TextView customerLabel;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneLabel;

  /**
   * This is typed as CircleImageView from the hdodenhof circleimageview library, so the
   * profile_image element must be that widget or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView profileName;

  /**
   * The field name keeps the layout ID's spelling, profile_pick_containter, as it stands.
   */
  @NonNull
  public final LinearLayout profilePickContainter;

  @NonNull
  public final TextView region;

  /**
   * view1 through view5 and view7 are typed only as View, so any widget type in the layout
   * satisfies their lookups.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  /**
   * The constructor is private and bind is its sole caller; parameter order must match bind's
   * argument list exactly, since many share the TextView type and a swap would still compile.
   */
  private FragmentGeneralProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView addressLabel, @NonNull TextView afm, @NonNull TextView afmLabel,
      @NonNull LinearLayout background, @NonNull TextView codeLabel,
      @NonNull TextView customerAddress, @NonNull TextView customerAddressLabel,
      @NonNull TextView customerAfm, @NonNull TextView customerAfmLabel,
      @NonNull LinearLayout customerInfoLayout, @NonNull TextView customerLabel,
      @NonNull TextView email, @NonNull TextView emailLabel, @NonNull LinearLayout emailLayout,
      @NonNull TextView phone, @NonNull TextView phoneLabel,
      @NonNull CircleImageView profileImage, @NonNull TextView profileName,
      @NonNull LinearLayout profilePickContainter, @NonNull TextView region, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view7) {
    this.rootView = rootView;
    this.address = address;
    this.addressLabel = addressLabel;
    this.afm = afm;
    this.afmLabel = afmLabel;
    this.background = background;
    this.codeLabel = codeLabel;
    this.customerAddress = customerAddress;
    this.customerAddressLabel = customerAddressLabel;
    this.customerAfm = customerAfm;
    this.customerAfmLabel = customerAfmLabel;
    this.customerInfoLayout = customerInfoLayout;
    this.customerLabel = customerLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profilePickContainter = profilePickContainter;
    this.region = region;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
  }

  /**
   * getRoot returns the same LinearLayout stored at construction, so repeated calls yield the same
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience overload uses no parent and no attachment, so the caller adds getRoot to a
   * container later.
   */
  @NonNull
  public static FragmentGeneralProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static FragmentGeneralProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed on, so the returned binding
    // always wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_general_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.address;
      // findChildViewById searches below rootView for the ID; a view of another type under that ID
      // causes ClassCastException on assignment instead of a null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.afm;
      TextView afm = ViewBindings.findChildViewById(rootView, id);
      if (afm == null) {
        break missingId;
      }

      id = R.id.afm_label;
      TextView afmLabel = ViewBindings.findChildViewById(rootView, id);
      if (afmLabel == null) {
        break missingId;
      }

      // background is taken from the root without a lookup, between the afm_label and code_label
      // checks; its position does not affect which ID is reported.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.customer_address;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customer_address_label;
      TextView customerAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerAddressLabel == null) {
        break missingId;
      }

      id = R.id.customer_afm;
      TextView customerAfm = ViewBindings.findChildViewById(rootView, id);
      if (customerAfm == null) {
        break missingId;
      }

      id = R.id.customer_afm_label;
      TextView customerAfmLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerAfmLabel == null) {
        break missingId;
      }

      // IDs here mix snake_case and camelCase, such as customerInfoLayout, emailLayout and
      // profileName, so layout IDs must match these exact spellings.
      id = R.id.customerInfoLayout;
      LinearLayout customerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoLayout == null) {
        break missingId;
      }

      id = R.id.customer_label;
      TextView customerLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_pick_containter;
      LinearLayout profilePickContainter = ViewBindings.findChildViewById(rootView, id);
      if (profilePickContainter == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.view1;
      // Plain View lookups still fail with the missing-ID exception if the ID is absent, even
      // though any type passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 26 IDs resolved.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // This passes the root plus 27 views in constructor order; background, fifth, is the root
      // again.
      return new FragmentGeneralProfileBinding((LinearLayout) rootView, address, addressLabel, afm,
          afmLabel, background, codeLabel, customerAddress, customerAddressLabel, customerAfm,
          customerAfmLabel, customerInfoLayout, customerLabel, email, emailLabel, emailLayout, phone,
          phoneLabel, profileImage, profileName, profilePickContainter, region, view1, view2, view3,
          view4, view5, view7);
    }
    // Example: with profile_image absent, sixteen lookups succeed before the break, so the message
    // names profile_image; getResourceName gives the package-qualified form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching other errors will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
