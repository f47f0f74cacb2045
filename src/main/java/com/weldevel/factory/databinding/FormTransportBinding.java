/*
 * Gives typed access to the views of the form_transport layout. inflate creates the layout and
 * hands its root to bind. bind looks up every required child by id in a fixed order. It either
 * builds the binding from all eleven views or throws, naming the first id it could not find. The
 * fields are final and set once in the private constructor, so a binding always holds every view
 * together with its root.
 */
package com.weldevel.factory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.factory.R;

/**
 * Holds the views of form_transport, the transport case form included into activity_transport_form
 * as form_transport: the picker fields, counts, weights, odometer, waybill and the save button.
 */
public final class FormTransportBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given root view to ScrollView, and getRoot hands this
     * same object back.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText amountEmpty;

    @NonNull
    public final EditText amountFull;

    @NonNull
    public final EditText amountTotal;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText cargoCount;

    @NonNull
    public final EditText fromPointEdit;

    @NonNull
    public final EditText materialEdit;

    @NonNull
    public final EditText odometerEnd;

    @NonNull
    public final EditText odometerStart;

    @NonNull
    public final EditText toPointEdit;

    @NonNull
    public final EditText waybillNumber;

    /**
     * Private, so bindings come only from bind, which has already checked that every view exists.
     */
    private FormTransportBinding(@NonNull ScrollView rootView, @NonNull EditText amountEmpty,
            @NonNull EditText amountFull, @NonNull EditText amountTotal, @NonNull Button btnSave,
            @NonNull EditText cargoCount, @NonNull EditText fromPointEdit,
            @NonNull EditText materialEdit, @NonNull EditText odometerEnd,
            @NonNull EditText odometerStart, @NonNull EditText toPointEdit,
            @NonNull EditText waybillNumber) {
        this.rootView = rootView;
        this.amountEmpty = amountEmpty;
        this.amountFull = amountFull;
        this.amountTotal = amountTotal;
        this.btnSave = btnSave;
        this.cargoCount = cargoCount;
        this.fromPointEdit = fromPointEdit;
        this.materialEdit = materialEdit;
        this.odometerEnd = odometerEnd;
        this.odometerStart = odometerStart;
        this.toPointEdit = toPointEdit;
        this.waybillNumber = waybillNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root takes no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FormTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormTransportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards means root is always the
        // layout's own ScrollView, which bind needs. Inflating attached would return the parent
        // instead. Passing the parent still gives the root that parent's layout params.
        View root = inflater.inflate(R.layout.form_transport, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the caller must pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view by id under rootView, in the order below. The first one missing
     * decides the error message.
     */
    @NonNull
    public static FormTransportBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first missing view.
        int id;
        // Any missing view breaks out of this labelled block to the throw below. The block can
        // only be left by that break or by its final return.
        missingId: {
            id = R.id.amount_empty;
            EditText amountEmpty = ViewBindings.findChildViewById(rootView, id);
            if (amountEmpty == null) {
                break missingId;
            }

            id = R.id.amount_full;
            EditText amountFull = ViewBindings.findChildViewById(rootView, id);
            if (amountFull == null) {
                break missingId;
            }

            id = R.id.amount_total;
            EditText amountTotal = ViewBindings.findChildViewById(rootView, id);
            if (amountTotal == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cargo_count;
            EditText cargoCount = ViewBindings.findChildViewById(rootView, id);
            if (cargoCount == null) {
                break missingId;
            }

            id = R.id.from_point_edit;
            EditText fromPointEdit = ViewBindings.findChildViewById(rootView, id);
            if (fromPointEdit == null) {
                break missingId;
            }

            id = R.id.material_edit;
            EditText materialEdit = ViewBindings.findChildViewById(rootView, id);
            if (materialEdit == null) {
                break missingId;
            }

            id = R.id.odometer_end;
            EditText odometerEnd = ViewBindings.findChildViewById(rootView, id);
            if (odometerEnd == null) {
                break missingId;
            }

            id = R.id.odometer_start;
            EditText odometerStart = ViewBindings.findChildViewById(rootView, id);
            if (odometerStart == null) {
                break missingId;
            }

            id = R.id.to_point_edit;
            EditText toPointEdit = ViewBindings.findChildViewById(rootView, id);
            if (toPointEdit == null) {
                break missingId;
            }

            id = R.id.waybill_number;
            EditText waybillNumber = ViewBindings.findChildViewById(rootView, id);
            if (waybillNumber == null) {
                break missingId;
            }

            // The included layout's root must be a ScrollView, otherwise the cast throws.
            return new FormTransportBinding((ScrollView) rootView, amountEmpty, amountFull,
                    amountTotal, btnSave, cargoCount, fromPointEdit, materialEdit, odometerEnd,
                    odometerStart, toPointEdit, waybillNumber);
        }
        // Reached only through a break. getResourceName turns the id into its resource name. For
        // example, a layout without the save button ends here with id still set to R.id.btn_save,
        // and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
