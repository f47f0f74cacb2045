/*
 * Inflates the row_faultitem layout, or wraps a view tree already inflated from it, and keeps
 * direct, typed references to its root LinearLayout and to thirteen views found inside it by id.
 * Both inflate overloads end in bind, which does every lookup once, in a fixed order, and either
 * builds the object with all views present or throws naming the first id it could not find.
 * Callers then read the public final fields instead of calling findViewById again.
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
 * Instances are immutable holders: every field is final and is set exactly once by the private
 * constructor.
 */
public final class RowFaultitemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the LinearLayout that bind
   * cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by id; unlike in the fuel-filling row, the card here is not
   * the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout colorableLayout;

  @NonNull
  public final EditText facilityEdit;

  @NonNull
  public final TextInputLayout facilityLayout;

  @NonNull
  public final EditText faultDescriptionEdit;

  @NonNull
  public final TextInputLayout faultDescriptionLayout;

  @NonNull
  public final EditText resolvedDescriptionEdit;

  @NonNull
  public final TextInputLayout resolvedDescriptionLayout;

  @NonNull
  public final TextView textClock;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final TextView textWorktype;

  @NonNull
  public final EditText workerEdit;

  @NonNull
  public final TextInputLayout workerLayout;

  /**
   * Reached only from bind, after each lookup has returned a non-null view, so no field of a built
   * instance is ever null.
   */
  private RowFaultitemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText facilityEdit,
      @NonNull TextInputLayout facilityLayout, @NonNull EditText faultDescriptionEdit,
      @NonNull TextInputLayout faultDescriptionLayout, @NonNull EditText resolvedDescriptionEdit,
      @NonNull TextInputLayout resolvedDescriptionLayout, @NonNull TextView textClock,
      @NonNull TextView textItemTime, @NonNull TextView textWorktype, @NonNull EditText workerEdit,
      @NonNull TextInputLayout workerLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.facilityLayout = facilityLayout;
    this.faultDescriptionEdit = faultDescriptionEdit;
    this.faultDescriptionLayout = faultDescriptionLayout;
    this.resolvedDescriptionEdit = resolvedDescriptionEdit;
    this.resolvedDescriptionLayout = resolvedDescriptionLayout;
    this.textClock = textClock;
    this.textItemTime = textItemTime;
    this.textWorktype = textWorktype;
    this.workerEdit = workerEdit;
    this.workerLayout = workerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is attached nowhere.
   */
  @NonNull
  public static RowFaultitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaultitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; a non-null parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.row_faultitem, parent, false);
    // Attaching by hand afterwards gives the same result as letting the inflater attach, but a
    // true flag with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups always run on the returned root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static RowFaultitemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; falling through the
    // whole block means every view was found.
    missingId: {
      // The lookup order decides which id is reported: if facility_edit and worker_edit are both
      // absent, the break happens at facility_edit and only that name is thrown.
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

      id = R.id.facility_layout;
      TextInputLayout facilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityLayout == null) {
        break missingId;
      }

      id = R.id.fault_description_edit;
      EditText faultDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (faultDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.fault_description_layout;
      TextInputLayout faultDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (faultDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.resolved_description_edit;
      EditText resolvedDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (resolvedDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.resolved_description_layout;
      TextInputLayout resolvedDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolvedDescriptionLayout == null) {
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

      id = R.id.worker_edit;
      EditText workerEdit = ViewBindings.findChildViewById(rootView, id);
      if (workerEdit == null) {
        break missingId;
      }

      id = R.id.worker_layout;
      TextInputLayout workerLayout = ViewBindings.findChildViewById(rootView, id);
      if (workerLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new RowFaultitemBinding((LinearLayout) rootView, cardView, colorableLayout,
          facilityEdit, facilityLayout, faultDescriptionEdit, faultDescriptionLayout,
          resolvedDescriptionEdit, resolvedDescriptionLayout, textClock, textItemTime, textWorktype,
          workerEdit, workerLayout);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // can be read without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException at bind time rather than later at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
