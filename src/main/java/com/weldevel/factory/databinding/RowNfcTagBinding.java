/*
 * Holds typed references to the views of one row_nfc_tag layout, whose root is itself a CardView.
 * inflate builds the tree and hands the root to bind. bind finds the actions text, the signature
 * button, the added-at text and the tag id text by id, in that order. It reuses the root as the
 * card and throws, naming the first missing id, if any lookup fails.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

public final class RowNfcTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actions;

  @NonNull
  public final Button addSignatureBtn;

  @NonNull
  public final TextView addedAt;

  /**
   * The same object as the root, so cardView and getRoot() refer to one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tagId;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * cardView.
   */
  private RowNfcTagBinding(@NonNull CardView rootView, @NonNull TextView actions,
      @NonNull Button addSignatureBtn, @NonNull TextView addedAt, @NonNull CardView cardView,
      @NonNull TextView tagId) {
    this.rootView = rootView;
    this.actions = actions;
    this.addSignatureBtn = addSignatureBtn;
    this.addedAt = addedAt;
    this.cardView = cardView;
    this.tagId = tagId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNfcTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNfcTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterwards, so bind
    // always gets the card itself.
    View root = inflater.inflate(R.layout.row_nfc_tag, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNfcTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actions;
      TextView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.add_signature_btn;
      Button addSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureBtn == null) {
        break missingId;
      }

      id = R.id.added_at;
      TextView addedAt = ViewBindings.findChildViewById(rootView, id);
      if (addedAt == null) {
        break missingId;
      }

      // card_view is not looked up. findChildViewById searches only beneath the root's children,
      // so a card id carried by the root itself would never be found. The root is cast instead,
      // which throws a ClassCastException if it is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.tag_id;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      return new RowNfcTagBinding((CardView) rootView, actions, addSignatureBtn, addedAt, cardView,
          tagId);
    }
    // Reached only by a break, with id holding the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
