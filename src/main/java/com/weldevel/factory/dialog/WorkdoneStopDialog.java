/*
 * Dialog fragment that asks for the stop readings of one work and saves them to it. setWorkdone
 * must be called before onCreate, which loads the worker's properties. If all four questions are
 * off, the fragment shows no dialog. onCreateDialog prefills each field from the work's own stored
 * stop values, so reopening the dialog shows what was saved last, and it hides rows that are
 * switched off. save snapshots the work in a JsonDiff, writes the shown fields in one Realm
 * transaction, and then passes the diff to MutationRequestManager.
 */
package com.weldevel.factory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

/**
 * Questions after a work stop: engine hours, odometer, fuel and description, each shown only when
 * the work's worker has it switched on in WorkerProperties (settings dialog_enginehours,
 * dialog_kilometers, dialog_fuel, dialog_additional). Save writes the shown fields to the work and
 * sends the change.
 */
public class WorkdoneStopDialog extends DialogFragment {

    public static final String TAG = "WorkdoneStopDialog";

    protected Workdone workdone;
    /**
     * Read by onCreateDialog to choose the visible rows and by save to choose the written fields,
     * so a hidden row is never written.
     */
    protected WorkerProperties props;

    private EditText enginehoursEdit;
    private EditText kilometersEdit;
    private EditText fuelEdit;
    private EditText descriptionEdit;

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        props = SessionManager.getInstance().getWorkerProperties(workdone.realmGet$worker());
        // Nothing to ask: the fragment stays without a dialog.
        if (!props.realmGet$show_motohour_dialog() && !props.realmGet$show_kilometer_dialog()
                && !props.realmGet$show_fuel_dialog() && !props.realmGet$show_additional_dialog()) {
            setShowsDialog(false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_workdone_stop, null);

        enginehoursEdit = view.findViewById(R.id.enginehours_edit);
        kilometersEdit = view.findViewById(R.id.kilometers_edit);
        fuelEdit = view.findViewById(R.id.fuel_edit);
        descriptionEdit = view.findViewById(R.id.description_edit);

        // Unlike the start dialog, nothing here comes from earlier works: each field starts from
        // this work's own stored value.
        enginehoursEdit.setText(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$main_facility_stop_hour()));
        kilometersEdit.setText(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$kilometer_stop()));
        fuelEdit.setText(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$fuel_consumption()));
        descriptionEdit.setText(workdone.realmGet$description());

        view.findViewById(R.id.enginehours_row).setVisibility(props.realmGet$show_motohour_dialog() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.kilometers_row).setVisibility(props.realmGet$show_kilometer_dialog() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.fuel_row).setVisibility(props.realmGet$show_fuel_dialog() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.description_row).setVisibility(props.realmGet$show_additional_dialog() ? View.VISIBLE : View.GONE);

        builder.setTitle(R.string.stop_work)
                .setView(view)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        save();
                    }
                })
                .setNegativeButton(R.string.close, null);
        return builder.create();
    }

    /**
     * Only the shown questions are written; an empty number field stores 0.
     */
    public void save() {
        // The "before" snapshot must come before the transaction below. Taken after it, the diff
        // would see the new values on both sides.
        JsonDiff diff = new JsonDiff(workdone, "Workdone");

        Realm realm = WeldevelApp.getRealm();
        // One write transaction covers every shown field, so all of them are committed together or
        // not at all.
        realm.beginTransaction();
        if (props.realmGet$show_motohour_dialog()) {
            workdone.realmSet$main_facility_stop_hour(ConversionHelper.stringToDouble(enginehoursEdit.getText().toString()));
        }
        if (props.realmGet$show_kilometer_dialog()) {
            workdone.realmSet$kilometer_stop(ConversionHelper.stringToDouble(kilometersEdit.getText().toString()));
        }
        if (props.realmGet$show_fuel_dialog()) {
            // Fuel is parsed as a whole number, while engine hours and odometer are parsed as
            // decimals.
            workdone.realmSet$fuel_consumption(ConversionHelper.stringToInteger(fuelEdit.getText().toString()));
        }
        if (props.realmGet$show_additional_dialog()) {
            workdone.realmSet$description(descriptionEdit.getText().toString());
        }
        // Committed before the "after" snapshot and the send, so the stored MutationRequest holds
        // values that are already saved.
        realm.commitTransaction();

        diff.setObjectAfter(workdone);
        // A null diff means nothing changed, and the manager then stores and sends nothing.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, workdone.realmGet$worker());
        LogHelper.d(TAG, "saved, diff=" + diff.getDiff());
    }
}
