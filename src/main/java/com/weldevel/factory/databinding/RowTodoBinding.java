/*
 * Holds typed references to the views of one row_todo layout, whose root is a CardView: four
 * buttons (files, mark done, start from, view) and five texts (done, duration, details, from-to
 * time, work type). inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds the nine children by id in a fixed order and reuses the root as the card. It returns
 * the binding only if every child exists, and otherwise throws with the first missing id.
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

public final class RowTodoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFiles;

  @NonNull
  public final Button btnMarkDone;

  @NonNull
  public final Button btnStartfrom;

  @NonNull
  public final Button btnView;

  /**
   * The same object as the root view, so cardView and getRoot() are interchangeable.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView workDetails;

  @NonNull
  public final TextView workFromToTime;

  @NonNull
  public final TextView worktypeName;

  /**
   * Private; bind is the sole caller and guarantees that all ten view arguments are non-null.
   */
  private RowTodoBinding(@NonNull CardView rootView, @NonNull Button btnFiles,
      @NonNull Button btnMarkDone, @NonNull Button btnStartfrom, @NonNull Button btnView,
      @NonNull CardView cardView, @NonNull TextView doneText, @NonNull TextView duration,
      @NonNull TextView workDetails, @NonNull TextView workFromToTime,
      @NonNull TextView worktypeName) {
    this.rootView = rootView;
    this.btnFiles = btnFiles;
    this.btnMarkDone = btnMarkDone;
    this.btnStartfrom = btnStartfrom;
    this.btnView = btnView;
    this.cardView = cardView;
    this.doneText = doneText;
    this.duration = duration;
    this.workDetails = workDetails;
    this.workFromToTime = workFromToTime;
    this.worktypeName = worktypeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters, never for attaching. This keeps the return
    // value the card itself, which bind casts to CardView.
    View root = inflater.inflate(R.layout.row_todo, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id. If btn_view and done_text are both absent, only
      // btn_view is named.
      id = R.id.btn_files;
      Button btnFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnFiles == null) {
        break missingId;
      }

      id = R.id.btn_mark_done;
      Button btnMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkDone == null) {
        break missingId;
      }

      id = R.id.btn_startfrom;
      Button btnStartfrom = ViewBindings.findChildViewById(rootView, id);
      if (btnStartfrom == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // No lookup is made for the card, because findChildViewById searches only beneath the root's
      // children. The root is cast to CardView instead, which throws a ClassCastException if the
      // layout's top view has another type.
      CardView cardView = (CardView) rootView;

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.work_details;
      TextView workDetails = ViewBindings.findChildViewById(rootView, id);
      if (workDetails == null) {
        break missingId;
      }

      id = R.id.work_from_to_time;
      TextView workFromToTime = ViewBindings.findChildViewById(rootView, id);
      if (workFromToTime == null) {
        break missingId;
      }

      id = R.id.worktype_name;
      TextView worktypeName = ViewBindings.findChildViewById(rootView, id);
      if (worktypeName == null) {
        break missingId;
      }

      return new RowTodoBinding((CardView) rootView, btnFiles, btnMarkDone, btnStartfrom, btnView,
          cardView, doneText, duration, workDetails, workFromToTime, worktypeName);
    }
    // id still holds the last id assigned before the break, which is the first view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
