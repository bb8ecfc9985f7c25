/*
 * Binds the list_layout_history card layout to typed fields for its customer, date, order code,
 * status, total and other views. inflate creates the view tree and hands its root to bind. bind
 * finds each child by ID in a fixed order and builds the binding only once all ten are found. Any
 * absent view aborts with a NullPointerException naming that view's resource.
 */
package gr.brivetia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.brivetia.core.R;

/**
 * Holds the root CardView and one final reference per child view; the constructor is private, so
 * instances come only from bind.
 */
public final class ListLayoutHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderCodeErp;

  @NonNull
  public final ImageView orderIndicator;

  @NonNull
  public final TextView rmaTextview;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView total;

  @NonNull
  public final View view;

  private ListLayoutHistoryBinding(@NonNull CardView rootView, @NonNull TextView customer,
      @NonNull TextView date, @NonNull LinearLayout linearLayout2, @NonNull TextView orderCode,
      @NonNull TextView orderCodeErp, @NonNull ImageView orderIndicator,
      @NonNull TextView rmaTextview, @NonNull TextView status, @NonNull TextView total,
      @NonNull View view) {
    this.rootView = rootView;
    this.customer = customer;
    this.date = date;
    this.linearLayout2 = linearLayout2;
    this.orderCode = orderCode;
    this.orderCodeErp = orderCodeErp;
    this.orderIndicator = orderIndicator;
    this.rmaTextview = rmaTextview;
    this.status = status;
    this.total = total;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent still informs layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_layout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; a layout lacking order_code fails there even if later views exist.
    missingId: {
      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }
      id = R.id.order_code_erp;
      TextView orderCodeErp = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeErp == null) {
        break missingId;
      }
      id = R.id.order_indicator;
      ImageView orderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderIndicator == null) {
        break missingId;
      }
      id = R.id.rma_textview;
      TextView rmaTextview = ViewBindings.findChildViewById(rootView, id);
      if (rmaTextview == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to CardView requires rootView to be the layout's root itself, not a container
      // holding it.
      return new ListLayoutHistoryBinding((CardView) rootView, customer, date, linearLayout2,
          orderCode, orderCodeErp, orderIndicator, rmaTextview, status, total, view);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
