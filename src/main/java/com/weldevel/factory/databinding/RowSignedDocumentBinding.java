/*
 * Holds typed references to the views of one row_signed_document layout, whose root is a CardView.
 * The fields mirror the NFC tag row: actions text, signature button, added-at text, the card and a
 * tag id text. inflate builds the tree and hands its root to bind. bind finds the children in
 * order and reuses the root as the card. It either returns the binding or throws with the first
 * missing id.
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

public final class RowSignedDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actions;

  @NonNull
  public final Button addSignatureBtn;

  @NonNull
  public final TextView addedAt;

  /**
   * Holds the root itself, so it is the same view getRoot() returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tagId;

  /**
   * Private; only bind calls it, passing the root as both rootView and cardView.
   */
  private RowSignedDocumentBinding(@NonNull CardView rootView, @NonNull TextView actions,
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
  public static RowSignedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSignedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is deferred to addView. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.row_signed_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSignedDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in this order. If actions and tag_id were both absent, the message would name
      // actions.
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

      // The root is taken as the card, because the child lookup searches only below the root's
      // children and would not find an id on the root. The cast fails with a ClassCastException if
      // the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.tag_id;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      return new RowSignedDocumentBinding((CardView) rootView, actions, addSignatureBtn, addedAt,
          cardView, tagId);
    }
    // Only reached by a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
