/*
 * Inflates the row_journey_form_item layout, or wraps a view already inflated from it, and keeps
 * typed references to its LinearLayout root and sixteen views inside it. Both inflate overloads
 * build the tree and pass it to bind, which looks up each child by id in a fixed order. Every
 * lookup must succeed before the object is built; otherwise bind throws with the resource name of
 * the first id that was absent. The result is read through public final fields and getRoot.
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

/**
 * Immutable holder: every field is final and is set once, in the private constructor.
 */
public final class RowJourneyFormItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  /**
   * The from-point and to-point edits each have a TextInputLayout field, found by its own id; the
   * other edits here have none.
   */
  @NonNull
  public final EditText fromPointEdit;

  @NonNull
  public final TextInputLayout fromPointLayout;

  @NonNull
  public final EditText infoEdit;

  @NonNull
  public final LinearLayout layoutAdditional;

  @NonNull
  public final LinearLayout layoutFromTo;

  /**
   * Despite the name, this holds a LinearLayout container from the layout, not a
   * ViewGroup.LayoutParams object.
   */
  @NonNull
  public final LinearLayout layoutParams;

  @NonNull
  public final EditText plannedMileageEdit;

  @NonNull
  public final EditText preSoldSeatsEdit;

  @NonNull
  public final EditText stationPoleNumberEdit;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textFirstline;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final EditText toPointEdit;

  @NonNull
  public final TextInputLayout toPointLayout;

  /**
   * Only bind calls this, once every lookup has returned a view, so no field of a built instance
   * is null.
   */
  private RowJourneyFormItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText fromPointEdit,
      @NonNull TextInputLayout fromPointLayout, @NonNull EditText infoEdit,
      @NonNull LinearLayout layoutAdditional, @NonNull LinearLayout layoutFromTo,
      @NonNull LinearLayout layoutParams, @NonNull EditText plannedMileageEdit,
      @NonNull EditText preSoldSeatsEdit, @NonNull EditText stationPoleNumberEdit,
      @NonNull TextView textClock, @NonNull TextView textFirstline, @NonNull TextView textItemTime,
      @NonNull EditText toPointEdit, @NonNull TextInputLayout toPointLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.fromPointEdit = fromPointEdit;
    this.fromPointLayout = fromPointLayout;
    this.infoEdit = infoEdit;
    this.layoutAdditional = layoutAdditional;
    this.layoutFromTo = layoutFromTo;
    this.layoutParams = layoutParams;
    this.plannedMileageEdit = plannedMileageEdit;
    this.preSoldSeatsEdit = preSoldSeatsEdit;
    this.stationPoleNumberEdit = stationPoleNumberEdit;
    this.textClock = textClock;
    this.textFirstline = textFirstline;
    this.textItemTime = textItemTime;
    this.toPointEdit = toPointEdit;
    this.toPointLayout = toPointLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root is attached nowhere and gets no layout
   * params from a container.
   */
  @NonNull
  public static RowJourneyFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJourneyFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent is used only to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.row_journey_form_item, parent, false);
    // Attaching is done here instead, so a true flag needs a non-null parent to call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJourneyFormItemBinding bind(@NonNull View rootView) {
    // Kept current with each lookup, so on a break it names the view that failed.
    int id;
    // Any failed lookup leaves this labelled block for the throw; only a full pass reaches the
    // constructor.
    missingId: {
      // The order sets which id is reported: if both info_edit and to_point_layout are absent, the
      // break comes at info_edit and only that name appears.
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

      id = R.id.from_point_edit;
      EditText fromPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (fromPointEdit == null) {
        break missingId;
      }

      id = R.id.from_point_layout;
      TextInputLayout fromPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromPointLayout == null) {
        break missingId;
      }

      id = R.id.info_edit;
      EditText infoEdit = ViewBindings.findChildViewById(rootView, id);
      if (infoEdit == null) {
        break missingId;
      }

      id = R.id.layout_additional;
      LinearLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      id = R.id.layout_from_to;
      LinearLayout layoutFromTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromTo == null) {
        break missingId;
      }

      id = R.id.layout_params;
      LinearLayout layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.planned_mileage_edit;
      EditText plannedMileageEdit = ViewBindings.findChildViewById(rootView, id);
      if (plannedMileageEdit == null) {
        break missingId;
      }

      id = R.id.pre_sold_seats_edit;
      EditText preSoldSeatsEdit = ViewBindings.findChildViewById(rootView, id);
      if (preSoldSeatsEdit == null) {
        break missingId;
      }

      id = R.id.station_pole_number_edit;
      EditText stationPoleNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (stationPoleNumberEdit == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextView textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_firstline;
      TextView textFirstline = ViewBindings.findChildViewById(rootView, id);
      if (textFirstline == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.to_point_edit;
      EditText toPointEdit = ViewBindings.findChildViewById(rootView, id);
      if (toPointEdit == null) {
        break missingId;
      }

      id = R.id.to_point_layout;
      TextInputLayout toPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (toPointLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all lookups have passed.
      return new RowJourneyFormItemBinding((LinearLayout) rootView, cardView, colorableLayout,
          fromPointEdit, fromPointLayout, infoEdit, layoutAdditional, layoutFromTo, layoutParams,
          plannedMileageEdit, preSoldSeatsEdit, stationPoleNumberEdit, textClock, textFirstline,
          textItemTime, toPointEdit, toPointLayout);
    }
    // Maps the failed id to its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a NullPointerException, so a mismatched layout is caught before any
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
