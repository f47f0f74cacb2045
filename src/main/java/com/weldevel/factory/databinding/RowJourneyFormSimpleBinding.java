/*
 * Holds direct references to the views of one inflated row_journey_form_simple layout: a card, a
 * colorable layout, three edit fields, a params layout and a time text. Callers reach these views
 * without repeated lookups. An instance comes either from inflate, which builds the view tree from
 * the layout resource and passes its root to bind, or from bind on a tree that already exists.
 * bind looks up each required child in a fixed order and constructs the object only when all of
 * them are found; otherwise it throws, naming the first id that is absent. All fields are final,
 * so a binding stays tied to the single view tree it was built from.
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

import com.weldevel.factory.R;

public final class RowJourneyFormSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to LinearLayout, so a tree whose top view
   * is another type fails there with a ClassCastException before any binding exists.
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
  public final LinearLayout layoutParams;

  @NonNull
  public final EditText plannedMileageEdit;

  @NonNull
  public final EditText sheetNumberEdit;

  @NonNull
  public final TextView textItemTime;

  /**
   * Private, so instances only come from bind, after every argument has been found non-null.
   */
  private RowJourneyFormSimpleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout colorableLayout, @NonNull EditText facilityEdit,
      @NonNull LinearLayout layoutParams, @NonNull EditText plannedMileageEdit,
      @NonNull EditText sheetNumberEdit, @NonNull TextView textItemTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorableLayout = colorableLayout;
    this.facilityEdit = facilityEdit;
    this.layoutParams = layoutParams;
    this.plannedMileageEdit = plannedMileageEdit;
    this.sheetNumberEdit = sheetNumberEdit;
    this.textItemTime = textItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJourneyFormSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJourneyFormSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout parameters for the root, and
    // attaching is never done by inflate itself. With attaching left to addView, the value handed
    // to bind is always the layout's own root rather than the parent, which inflate would return
    // if asked to attach.
    View root = inflater.inflate(R.layout.row_journey_form_simple, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJourneyFormSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order. If facility_edit and sheet_number_edit were both absent,
      // only facility_edit would be reported, because the block is left at the first failure.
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

      id = R.id.sheet_number_edit;
      EditText sheetNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (sheetNumberEdit == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      return new RowJourneyFormSimpleBinding((LinearLayout) rootView, cardView, colorableLayout,
          facilityEdit, layoutParams, plannedMileageEdit, sheetNumberEdit, textItemTime);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message ends
    // with a readable name such as id/card_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
