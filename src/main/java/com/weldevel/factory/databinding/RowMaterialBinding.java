/*
 * Keeps typed references to the card and the three text views of one row_material layout, whose
 * root is a LinearLayout. The inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind finds each required child in order and either returns a complete binding
 * or throws with the name of the first missing id. The binding never changes after construction.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

public final class RowMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView mRatioPerHectareView;

  @NonNull
  public final TextView mTextView;

  @NonNull
  public final TextView mTotalAmountView;

  /**
   * Only bind calls this, once all four children have been found non-null.
   */
  private RowMaterialBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView2,
      @NonNull TextView mRatioPerHectareView, @NonNull TextView mTextView,
      @NonNull TextView mTotalAmountView) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.mRatioPerHectareView = mRatioPerHectareView;
    this.mTextView = mTextView;
    this.mTotalAmountView = mTotalAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row unattached and without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so bind receives the row's root and not the parent. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id the error names. With both mTextView and mTotalAmountView
      // absent, the message names mTextView.
      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.mRatioPerHectareView;
      TextView mRatioPerHectareView = ViewBindings.findChildViewById(rootView, id);
      if (mRatioPerHectareView == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      id = R.id.mTotalAmountView;
      TextView mTotalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (mTotalAmountView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws a
      // ClassCastException here.
      return new RowMaterialBinding((LinearLayout) rootView, cardView2, mRatioPerHectareView,
          mTextView, mTotalAmountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
