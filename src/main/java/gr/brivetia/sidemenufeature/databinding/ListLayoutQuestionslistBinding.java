/*
 * Binds one questions list item whose root is a CardView, exposing an image, a questions text and
 * a title text. The inflate overloads create the card and delegate to bind. bind resolves the
 * three children in order and returns a binding only when all of them exist.
 */
package gr.brivetia.sidemenufeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.sidemenufeature.R;

public final class ListLayoutQuestionslistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView questions;

  @NonNull
  public final TextView titleQuestions;

  private ListLayoutQuestionslistBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView2, @NonNull TextView questions,
      @NonNull TextView titleQuestions) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.questions = questions;
    this.titleQuestions = titleQuestions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutQuestionslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutQuestionslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. The card is added to the parent
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_layout_questionslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutQuestionslistBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a null result can break out of this block with id still
    // naming the missing view.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.questions;
      TextView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.title_questions;
      TextView titleQuestions = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestions == null) {
        break missingId;
      }

      // All three children were found. The cast requires the inflated root to be a CardView and
      // throws ClassCastException for any other root type.
      return new ListLayoutQuestionslistBinding((CardView) rootView, imageView2, questions,
          titleQuestions);
    }
    // For example, if imageView2 is present but questions is absent, id is R.id.questions here and
    // its full resource name is added after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
