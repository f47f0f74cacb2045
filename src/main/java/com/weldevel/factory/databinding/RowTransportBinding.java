/*
 * Holds typed references to the views of one row_transport layout: a signature button, a card, and
 * texts for amount, from point, material, to point, date-time and waybill. The root is a
 * LinearLayout and the card is one of its descendants. The card is therefore looked up like the
 * other views instead of being taken from the root. inflate builds the tree and passes its root to
 * bind. bind requires all eight children in a fixed order and throws, naming the first absent id,
 * if any of them is missing.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

public final class RowTransportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSignatureButton;

  /**
   * A descendant found by id, not the root. getRoot() returns the LinearLayout that contains it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView mAmountView;

  @NonNull
  public final TextView mFromPointTextView;

  @NonNull
  public final TextView mMaterialView;

  @NonNull
  public final TextView mToPointTextView;

  @NonNull
  public final TextView mTransportDatetime;

  @NonNull
  public final TextView mWaybillTextView;

  /**
   * Private; only bind constructs instances, after all eight children have been found non-null.
   */
  private RowTransportBinding(@NonNull LinearLayout rootView, @NonNull Button addSignatureButton,
      @NonNull CardView cardView, @NonNull TextView mAmountView,
      @NonNull TextView mFromPointTextView, @NonNull TextView mMaterialView,
      @NonNull TextView mToPointTextView, @NonNull TextView mTransportDatetime,
      @NonNull TextView mWaybillTextView) {
    this.rootView = rootView;
    this.addSignatureButton = addSignatureButton;
    this.cardView = cardView;
    this.mAmountView = mAmountView;
    this.mFromPointTextView = mFromPointTextView;
    this.mMaterialView = mMaterialView;
    this.mToPointTextView = mToPointTextView;
    this.mTransportDatetime = mTransportDatetime;
    this.mWaybillTextView = mWaybillTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so bind sees the row's LinearLayout root and not the
    // parent. The parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.row_transport, parent, false);
    // addView throws a NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_signature_button;
      Button addSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureButton == null) {
        break missingId;
      }

      // Unlike the rows whose root is the card, card_view sits below the root here, so it is
      // looked up like any other child.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Checked in this order. If mAmountView and mWaybillTextView were both absent, the message
      // would name mAmountView.
      id = R.id.mAmountView;
      TextView mAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mAmountView == null) {
        break missingId;
      }

      id = R.id.mFromPointTextView;
      TextView mFromPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (mFromPointTextView == null) {
        break missingId;
      }

      id = R.id.mMaterialView;
      TextView mMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (mMaterialView == null) {
        break missingId;
      }

      id = R.id.mToPointTextView;
      TextView mToPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (mToPointTextView == null) {
        break missingId;
      }

      id = R.id.mTransportDatetime;
      TextView mTransportDatetime = ViewBindings.findChildViewById(rootView, id);
      if (mTransportDatetime == null) {
        break missingId;
      }

      id = R.id.mWaybillTextView;
      TextView mWaybillTextView = ViewBindings.findChildViewById(rootView, id);
      if (mWaybillTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new RowTransportBinding((LinearLayout) rootView, addSignatureButton, cardView,
          mAmountView, mFromPointTextView, mMaterialView, mToPointTextView, mTransportDatetime,
          mWaybillTextView);
    }
    // Turns the integer id into its package:type/name form, so the exception shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
