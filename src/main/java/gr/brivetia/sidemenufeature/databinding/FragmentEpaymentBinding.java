/*
 * Binds the e-payment layout to 18 typed fields so callers can read and update its views without
 * looking them up. inflate turns the layout resource into a view tree and passes its root to bind,
 * which resolves 17 child IDs in a fixed order, aliases the root LinearLayout as background, and
 * only then calls the private constructor. An instance therefore exists only when every listed
 * view is present with a matching type; any gap ends in an exception naming the first absent ID.
 */
package gr.brivetia.sidemenufeature.databinding;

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

import gr.brivetia.sidemenufeature.R;

public final class FragmentEpaymentBinding implements ViewBinding {
  /**
   * This root LinearLayout is returned by getRoot; the public background field refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are assigned once in the constructor and never reassigned; all are children of the root
   * except background.
   */
  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView afmLabel;

  @NonNull
  public final LinearLayout alphaLayout;

  @NonNull
  public final TextView alphaPayment;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codePayment;

  @NonNull
  public final TextView ethinikiPayment;

  @NonNull
  public final LinearLayout eurobankLayout;

  @NonNull
  public final TextView eurobankPayment;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nationalLayout;

  /**
   * This is the only ImageView among the fields, so the layout must hold an ImageView or subclass
   * under pdf_img or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView pdfImg;

  @NonNull
  public final LinearLayout pdfLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout pireusLayout;

  @NonNull
  public final TextView pireusPayment;

  /**
   * The constructor is private, so bind is the only way to build an instance; arguments are stored
   * as given, in the same order as the field declarations.
   */
  private FragmentEpaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfo, @NonNull TextView addressLabel, @NonNull TextView afmLabel,
      @NonNull LinearLayout alphaLayout, @NonNull TextView alphaPayment,
      @NonNull LinearLayout background, @NonNull TextView codeLabel, @NonNull TextView codePayment,
      @NonNull TextView ethinikiPayment, @NonNull LinearLayout eurobankLayout,
      @NonNull TextView eurobankPayment, @NonNull TextView nameLabel,
      @NonNull LinearLayout nationalLayout, @NonNull ImageView pdfImg,
      @NonNull LinearLayout pdfLayout, @NonNull TextView phoneLabel,
      @NonNull LinearLayout pireusLayout, @NonNull TextView pireusPayment) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.addressLabel = addressLabel;
    this.afmLabel = afmLabel;
    this.alphaLayout = alphaLayout;
    this.alphaPayment = alphaPayment;
    this.background = background;
    this.codeLabel = codeLabel;
    this.codePayment = codePayment;
    this.ethinikiPayment = ethinikiPayment;
    this.eurobankLayout = eurobankLayout;
    this.eurobankPayment = eurobankPayment;
    this.nameLabel = nameLabel;
    this.nationalLayout = nationalLayout;
    this.pdfImg = pdfImg;
    this.pdfLayout = pdfLayout;
    this.phoneLabel = phoneLabel;
    this.pireusLayout = pireusLayout;
    this.pireusPayment = pireusPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentEpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only provides layout params, and attachToParent true
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_epayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a root from any source, such as a view already inflated elsewhere, as long as it
   * is a LinearLayout with all required children.
   */
  @NonNull
  public static FragmentEpaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.additional_info;
      // Lookups run in this order and stop at the first null, so only one missing ID is ever
      // reported even if several are absent.
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.afm_label;
      TextView afmLabel = ViewBindings.findChildViewById(rootView, id);
      if (afmLabel == null) {
        break missingId;
      }

      id = R.id.alpha_layout;
      LinearLayout alphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.alpha_payment;
      TextView alphaPayment = ViewBindings.findChildViewById(rootView, id);
      if (alphaPayment == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is used, and the cast throws ClassCastException
      // rather than the missing-ID exception if the root is another type.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_payment;
      TextView codePayment = ViewBindings.findChildViewById(rootView, id);
      if (codePayment == null) {
        break missingId;
      }

      id = R.id.ethiniki_payment;
      TextView ethinikiPayment = ViewBindings.findChildViewById(rootView, id);
      if (ethinikiPayment == null) {
        break missingId;
      }

      id = R.id.eurobank_layout;
      LinearLayout eurobankLayout = ViewBindings.findChildViewById(rootView, id);
      if (eurobankLayout == null) {
        break missingId;
      }

      id = R.id.eurobank_payment;
      TextView eurobankPayment = ViewBindings.findChildViewById(rootView, id);
      if (eurobankPayment == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.national_layout;
      LinearLayout nationalLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalLayout == null) {
        break missingId;
      }

      id = R.id.pdf_img;
      ImageView pdfImg = ViewBindings.findChildViewById(rootView, id);
      if (pdfImg == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.pireus_layout;
      LinearLayout pireusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pireusLayout == null) {
        break missingId;
      }

      id = R.id.pireus_payment;
      TextView pireusPayment = ViewBindings.findChildViewById(rootView, id);
      if (pireusPayment == null) {
        break missingId;
      }

      // The root is cast again for the constructor; it is the same LinearLayout already assigned
      // to background.
      return new FragmentEpaymentBinding((LinearLayout) rootView, additionalInfo, addressLabel,
          afmLabel, alphaLayout, alphaPayment, background, codeLabel, codePayment, ethinikiPayment,
          eurobankLayout, eurobankPayment, nameLabel, nationalLayout, pdfImg, pdfLayout, phoneLabel,
          pireusLayout, pireusPayment);
    }
    // Worked case: if code_label is absent, the first five lookups succeed, the break leaves id as
    // R.id.code_label, and the message is the fixed prefix plus that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
