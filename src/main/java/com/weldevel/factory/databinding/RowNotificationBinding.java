/*
 * Holds references to the views of one row_notification layout: a card, a colorable layout, a
 * message edit field and its surrounding input layout, plus clock, time and work-type texts.
 * inflate builds the tree from the layout resource and passes its root, a LinearLayout, to bind.
 * bind requires all seven children and looks them up in a fixed order. It returns the binding only
 * when each is present; otherwise it throws, naming the first id it could not find. References are
 * final and fixed for the binding's lifetime.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.factory.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  /**
   * The edit field and the input layout around it are found by separate ids, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final EditText messageContentEdit;

  @NonNull
  public final TextInputLayout messageContentLayout;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final TextView textWorktype;

  /**
   * Only bind constructs instances, so every field is guaranteed non-null.
   */
  private RowNotificationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText messageContentEdit,
      @NonNull TextInputLayout messageContentLayout, @NonNull TextView textClock,
      @NonNull TextView textItemTime, @NonNull TextView textWorktype) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.messageContentEdit = messageContentEdit;
    this.messageContentLayout = messageContentLayout;
    this.textClock = textClock;
    this.textItemTime = textItemTime;
    this.textWorktype = textWorktype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so it has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching through inflate lets the parent shape the root's
    // layout parameters. The value returned is still the row's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    // addView throws if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides the error. If text_clock and text_worktype are both
      // absent, only text_clock is named.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorableLayout;
      RelativeLayout colorableLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorableLayout == null) {
        break missingId;
      }

      id = R.id.message_content_edit;
      EditText messageContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageContentEdit == null) {
        break missingId;
      }

      // The input layout is looked up by its own id and must be present even though the edit field
      // was already found.
      id = R.id.message_content_layout;
      TextInputLayout messageContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageContentLayout == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.text_worktype;
      TextView textWorktype = ViewBindings.findChildViewById(rootView, id);
      if (textWorktype == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; another type throws a
      // ClassCastException.
      return new RowNotificationBinding((LinearLayout) rootView, cardView, colorableLayout,
          messageContentEdit, messageContentLayout, textClock, textItemTime, textWorktype);
    }
    // Converts the failing integer id to its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
