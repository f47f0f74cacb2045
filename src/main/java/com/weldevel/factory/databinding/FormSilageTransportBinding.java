/*
 * Binds the silage transport form's seven views, rooted in a ScrollView, into final fields.
 * inflate builds the tree from form_silage_transport and passes it to bind. bind looks up the ids
 * from amount_empty through to_point_edit in order and builds the holder, or throws an exception
 * that names the first id it cannot find. bind can also wrap a copy of the layout that is already
 * inflated, without inflating it again.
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
 * Holds the views of form_silage_transport, the silage transport form included into
 * activity_silage_transport_form as form_transport: the picker fields, count, weights and the save
 * button.
 */
public final class FormSilageTransportBinding implements ViewBinding {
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
    public final EditText toPointEdit;

    /**
     * Reached only from bind, after all seven views are found, so no field is null.
     */
    private FormSilageTransportBinding(@NonNull ScrollView rootView, @NonNull EditText amountEmpty,
            @NonNull EditText amountFull, @NonNull EditText amountTotal, @NonNull Button btnSave,
            @NonNull EditText cargoCount, @NonNull EditText fromPointEdit,
            @NonNull EditText toPointEdit) {
        this.rootView = rootView;
        this.amountEmpty = amountEmpty;
        this.amountFull = amountFull;
        this.amountTotal = amountTotal;
        this.btnSave = btnSave;
        this.cargoCount = cargoCount;
        this.fromPointEdit = fromPointEdit;
        this.toPointEdit = toPointEdit;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the ScrollView's own layout_ attributes are not
     * applied.
     */
    @NonNull
    public static FormSilageTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormSilageTransportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the ScrollView that bind casts. A true flag
        // then needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.form_silage_transport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormSilageTransportBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.amount_empty;
            // The lookups run beneath rootView, so these ids must belong to descendants of the
            // ScrollView and not to the ScrollView itself.
            EditText amountEmpty = ViewBindings.findChildViewById(rootView, id);
            if (amountEmpty == null) {
                break missingId;
            }

            id = R.id.amount_full;
            EditText amountFull = ViewBindings.findChildViewById(rootView, id);
            if (amountFull == null) {
                break missingId;
            }

            // amount_total is looked up like the other fields; nothing here ties its value to
            // amount_full or amount_empty.
            id = R.id.amount_total;
            EditText amountTotal = ViewBindings.findChildViewById(rootView, id);
            if (amountTotal == null) {
                break missingId;
            }

            // btn_save is the only bound child that is not an EditText, so a Button is expected at
            // that id.
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Example: with cargo_count missing, four lookups pass and the break leaves id at
            // R.id.cargo_count. The message then names that resource.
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

            id = R.id.to_point_edit;
            EditText toPointEdit = ViewBindings.findChildViewById(rootView, id);
            if (toPointEdit == null) {
                break missingId;
            }

            // The included layout's root must be a ScrollView, otherwise the cast throws.
            return new FormSilageTransportBinding((ScrollView) rootView, amountEmpty, amountFull,
                    amountTotal, btnSave, cargoCount, fromPointEdit, toPointEdit);
        }
        // getResourceName returns the package-qualified name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
