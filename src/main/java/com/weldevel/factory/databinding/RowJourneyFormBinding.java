/*
 * Inflates the row_journey_form layout, or wraps an existing view from it, and keeps typed
 * references to its LinearLayout root and twenty views inside it: text fields, the
 * TextInputLayouts that wrap some of them, and three LinearLayout groups. Both inflate overloads
 * build the tree and pass the root to bind. bind looks each child up by id in a fixed order, and
 * the object is built only when every lookup succeeds. Otherwise bind throws naming the first
 * absent id, so a partly matching layout never yields an instance.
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
 * Immutable once built: every view reference is final and assigned only by the private
 * constructor.
 */
public final class RowJourneyFormBinding implements ViewBinding {
  /**
   * Private so that the root is reached through getRoot, which returns it already typed as the
   * LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText facilityEdit;

  @NonNull
  public final LinearLayout layoutOdometers;

  /**
   * Despite the name, this holds a LinearLayout container from the layout, not a
   * ViewGroup.LayoutParams object.
   */
  @NonNull
  public final LinearLayout layoutParams;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Each of these text fields has a paired TextInputLayout field where one exists in the layout;
   * the edit and its wrapper are looked up separately by their own ids.
   */
  @NonNull
  public final EditText odometerDiffEdit;

  @NonNull
  public final TextInputLayout odometerDiffLayout;

  /**
   * Unlike most of the other edits, this one and the sheet-number edit have no wrapper field, so
   * no TextInputLayout is looked up for them.
   */
  @NonNull
  public final EditText plannedMileageEdit;

  @NonNull
  public final EditText sheetNumberEdit;

  @NonNull
  public final EditText startOdometerEdit;

  @NonNull
  public final TextInputLayout startOdometerLayout;

  @NonNull
  public final EditText startTimeEdit;

  @NonNull
  public final TextInputLayout startTimeLayout;

  @NonNull
  public final EditText stopOdometerEdit;

  @NonNull
  public final TextInputLayout stopOdometerLayout;

  @NonNull
  public final EditText stopTimeEdit;

  @NonNull
  public final TextInputLayout stopTimeLayout;

  @NonNull
  public final TextView textFirstline;

  @NonNull
  public final TextView textItemTime;

  /**
   * Callable only from bind, after all twenty lookups have returned non-null views, which is what
   * makes the non-null annotations on every field hold.
   */
  private RowJourneyFormBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText facilityEdit,
      @NonNull LinearLayout layoutOdometers, @NonNull LinearLayout layoutParams,
      @NonNull LinearLayout layoutTime, @NonNull EditText odometerDiffEdit,
      @NonNull TextInputLayout odometerDiffLayout, @NonNull EditText plannedMileageEdit,
      @NonNull EditText sheetNumberEdit, @NonNull EditText startOdometerEdit,
      @NonNull TextInputLayout startOdometerLayout, @NonNull EditText startTimeEdit,
      @NonNull TextInputLayout startTimeLayout, @NonNull EditText stopOdometerEdit,
      @NonNull TextInputLayout stopOdometerLayout, @NonNull EditText stopTimeEdit,
      @NonNull TextInputLayout stopTimeLayout, @NonNull TextView textFirstline,
      @NonNull TextView textItemTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.layoutOdometers = layoutOdometers;
    this.layoutParams = layoutParams;
    this.layoutTime = layoutTime;
    this.odometerDiffEdit = odometerDiffEdit;
    this.odometerDiffLayout = odometerDiffLayout;
    this.plannedMileageEdit = plannedMileageEdit;
    this.sheetNumberEdit = sheetNumberEdit;
    this.startOdometerEdit = startOdometerEdit;
    this.startOdometerLayout = startOdometerLayout;
    this.startTimeEdit = startTimeEdit;
    this.startTimeLayout = startTimeLayout;
    this.stopOdometerEdit = stopOdometerEdit;
    this.stopOdometerLayout = stopOdometerLayout;
    this.stopTimeEdit = stopTimeEdit;
    this.stopTimeLayout = stopTimeLayout;
    this.textFirstline = textFirstline;
    this.textItemTime = textItemTime;
  }

  /**
   * Returns the root view of the row, the view a caller adds to a container or returns from an
   * adapter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static RowJourneyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJourneyFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from adding the root, while a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.row_journey_form, parent, false);
    // Adding by hand afterwards matches an inflater attach, but it needs a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root returned by the inflater, whether or not it has been attached.
    return bind(root);
  }

  @NonNull
  public static RowJourneyFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; reaching its end means
    // all views were found.
    missingId: {
      // Lookups run in this order and stop at the first failure: with both layout_time and
      // stop_time_edit absent, only layout_time is reported.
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

      id = R.id.facility_edit;
      EditText facilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (facilityEdit == null) {
        break missingId;
      }

      id = R.id.layout_odometers;
      LinearLayout layoutOdometers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdometers == null) {
        break missingId;
      }

      id = R.id.layout_params;
      LinearLayout layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.odometer_diff_edit;
      EditText odometerDiffEdit = ViewBindings.findChildViewById(rootView, id);
      if (odometerDiffEdit == null) {
        break missingId;
      }

      id = R.id.odometer_diff_layout;
      TextInputLayout odometerDiffLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerDiffLayout == null) {
        break missingId;
      }

      id = R.id.planned_mileage_edit;
      EditText plannedMileageEdit = ViewBindings.findChildViewById(rootView, id);
      if (plannedMileageEdit == null) {
        break missingId;
      }

      id = R.id.sheet_number_edit;
      EditText sheetNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (sheetNumberEdit == null) {
        break missingId;
      }

      id = R.id.start_odometer_edit;
      EditText startOdometerEdit = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerEdit == null) {
        break missingId;
      }

      id = R.id.start_odometer_layout;
      TextInputLayout startOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerLayout == null) {
        break missingId;
      }

      id = R.id.start_time_edit;
      EditText startTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEdit == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      TextInputLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.stop_odometer_edit;
      EditText stopOdometerEdit = ViewBindings.findChildViewById(rootView, id);
      if (stopOdometerEdit == null) {
        break missingId;
      }

      id = R.id.stop_odometer_layout;
      TextInputLayout stopOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopOdometerLayout == null) {
        break missingId;
      }

      id = R.id.stop_time_edit;
      EditText stopTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeEdit == null) {
        break missingId;
      }

      id = R.id.stop_time_layout;
      TextInputLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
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

      // The root cast assumes the layout's top view is a LinearLayout; another type throws
      // ClassCastException after all lookups have passed.
      return new RowJourneyFormBinding((LinearLayout) rootView, cardView, colorableLayout,
          facilityEdit, layoutOdometers, layoutParams, layoutTime, odometerDiffEdit,
          odometerDiffLayout, plannedMileageEdit, sheetNumberEdit, startOdometerEdit,
          startOdometerLayout, startTimeEdit, startTimeLayout, stopOdometerEdit,
          stopOdometerLayout, stopTimeEdit, stopTimeLayout, textFirstline, textItemTime);
    }
    // Turns the failed numeric id into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException when bind runs, not deferred to the first use of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
