/*
 * Binds the login screen layout to typed view fields. Both inflate overloads inflate the
 * activity_login layout and hand the root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id. The root must be a ScrollView, and it is
 * exposed both through getRoot and through the layout_3 field.
 */
package gr.brivetia.loginfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import gr.brivetia.loginfeature.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox consent;

  @NonNull
  public final ImageView imageViewBottom;

  /**
   * bind never looks this view up by id: it assigns the root ScrollView itself, so this is always
   * the same instance as rootView.
   */
  @NonNull
  public final ScrollView layout_3;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView logoImgv;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final Button readNewsBtn;

  @NonNull
  public final EditText region;

  @NonNull
  public final Button signup;

  @NonNull
  public final TextView textViewForgotPassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  /**
   * Private so that instances come only from bind, which has already checked that each view
   * exists; each argument is stored as given.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CheckBox consent,
      @NonNull ImageView imageViewBottom, @NonNull ScrollView layout,
      @NonNull LinearLayout loadingView, @NonNull Button login, @NonNull LinearLayout loginLayout,
      @NonNull ImageView logoImgv, @NonNull EditText password,
      @NonNull TextInputLayout passwordInputLayout, @NonNull Button readNewsBtn,
      @NonNull EditText region, @NonNull Button signup, @NonNull TextView textViewForgotPassword,
      @NonNull TextView title, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.consent = consent;
    this.imageViewBottom = imageViewBottom;
    this.layout_3 = layout;
    this.loadingView = loadingView;
    this.login = login;
    this.loginLayout = loginLayout;
    this.logoImgv = logoImgv;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.readNewsBtn = readNewsBtn;
    this.region = region;
    this.signup = signup;
    this.textViewForgotPassword = textViewForgotPassword;
    this.title = title;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach is always
    // false here. The root is added by hand below when attachToParent is true, which then needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id. rootView must be a ScrollView because it is cast
   * for both the root and layout_3.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id that was not found. For example, if consent and
    // imageViewBottom resolve but loadingView does not, id is R.id.loadingView and the message
    // names that view.
    missingId: {
      id = R.id.consent;
      CheckBox consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.imageViewBottom;
      ImageView imageViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottom == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this view, so there is no id to check.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo_imgv;
      ImageView logoImgv = ViewBindings.findChildViewById(rootView, id);
      if (logoImgv == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.read_news_btn;
      Button readNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (readNewsBtn == null) {
        break missingId;
      }

      id = R.id.region;
      EditText region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.signup;
      Button signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.textViewForgotPassword;
      TextView textViewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ActivityLoginBinding((ScrollView) rootView, consent, imageViewBottom, layout,
          loadingView, login, loginLayout, logoImgv, password, passwordInputLayout, readNewsBtn,
          region, signup, textViewForgotPassword, title, titleDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
