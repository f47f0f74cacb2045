/*
 * Wraps the views of R.layout.activity_workdone_edit: a ScrollView root holding four buttons for
 * start and stop date and time plus two TextViews. inflate builds the tree and passes its root to
 * bind. bind resolves all six children in a fixed order and returns a binding only when every one
 * is present; otherwise it throws for the first one missing.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

public final class ActivityWorkdoneEditBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnStartDate;

    @NonNull
    public final Button btnStartTime;

    @NonNull
    public final Button btnStopDate;

    @NonNull
    public final Button btnStopTime;

    @NonNull
    public final TextView dialogHeader;

    @NonNull
    public final TextView stopTimeTitle;

    private ActivityWorkdoneEditBinding(@NonNull ScrollView rootView,
            @NonNull Button btnStartDate, @NonNull Button btnStartTime,
            @NonNull Button btnStopDate, @NonNull Button btnStopTime,
            @NonNull TextView dialogHeader, @NonNull TextView stopTimeTitle) {
        this.rootView = rootView;
        this.btnStartDate = btnStartDate;
        this.btnStartTime = btnStartTime;
        this.btnStopDate = btnStopDate;
        this.btnStopTime = btnStopTime;
        this.dialogHeader = dialogHeader;
        this.stopTimeTitle = stopTimeTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkdoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching, for callers that add the root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkdoneEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; the attaching happens explicitly so that bind receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_workdone_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkdoneEditBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in order, each setting id first; if btn_stop_date and stop_time_title
        // are both missing, the break happens at the third step, so the message names
        // btn_stop_date and the later lookups never run.
        missingId: {
            id = R.id.btn_start_date;
            Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
            if (btnStartDate == null) {
                break missingId;
            }
            id = R.id.btn_start_time;
            Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTime == null) {
                break missingId;
            }
            id = R.id.btn_stop_date;
            Button btnStopDate = ViewBindings.findChildViewById(rootView, id);
            if (btnStopDate == null) {
                break missingId;
            }
            id = R.id.btn_stop_time;
            Button btnStopTime = ViewBindings.findChildViewById(rootView, id);
            if (btnStopTime == null) {
                break missingId;
            }
            id = R.id.dialog_header;
            TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (dialogHeader == null) {
                break missingId;
            }
            id = R.id.stop_time_title;
            TextView stopTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (stopTimeTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the root is a ScrollView.
            return new ActivityWorkdoneEditBinding((ScrollView) rootView, btnStartDate, btnStartTime,
                    btnStopDate, btnStopTime, dialogHeader, stopTimeTitle);
        }
        // getResourceName turns the stored numeric id into a readable resource name for the
        // exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(rootView.getResources().getResourceName(id))));
    }
}
