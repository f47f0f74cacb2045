/*
 * Inflates the row_fuel_filling layout, or wraps a view tree already made from it, and keeps typed
 * references to its CardView root and four TextViews found inside it by id. The inflate overloads
 * build the view and hand it to bind, which checks every required child and throws naming the
 * first one it cannot find.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

public final class RowFuelFillingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first, so if it and a later view are both absent, the error names amount.
   */
  @NonNull
  public final TextView amount;

  /**
   * Holds the same object as the private root, so callers can reach the card without going through
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView facility;

  @NonNull
  public final TextView fillingTime;

  @NonNull
  public final TextView fuelName;

  private RowFuelFillingBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull CardView cardView, @NonNull TextView facility, @NonNull TextView fillingTime,
      @NonNull TextView fuelName) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardView = cardView;
    this.facility = facility;
    this.fillingTime = fillingTime;
    this.fuelName = fuelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFuelFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFuelFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_fuel_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFuelFillingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root itself is the card, so it is taken by casting rather than searched for among the
      // children; a non-CardView root throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.facility;
      TextView facility = ViewBindings.findChildViewById(rootView, id);
      if (facility == null) {
        break missingId;
      }

      id = R.id.filling_time;
      TextView fillingTime = ViewBindings.findChildViewById(rootView, id);
      if (fillingTime == null) {
        break missingId;
      }

      id = R.id.fuel_name;
      TextView fuelName = ViewBindings.findChildViewById(rootView, id);
      if (fuelName == null) {
        break missingId;
      }

      // The root is cast once more for the private field, so getRoot and cardView return the same
      // view.
      return new RowFuelFillingBinding((CardView) rootView, amount, cardView, facility, fillingTime,
          fuelName);
    }
    // The id still holds the failed lookup, so the message names that view's resource, for example
    // the one for filling_time if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
