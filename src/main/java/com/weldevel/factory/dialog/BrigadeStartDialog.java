/*
 * Dialog fragment that lets the user uncheck any of four active parameters before brigade work
 * starts. The caller must set the bundle and the listener before the dialog is created:
 * onCreateDialog reads the bundle straight away, and the Start button calls the listener.
 * bindParameter labels and pre-checks one check box per parameter. Start reads all four boxes and
 * reports their states to the listener in a single call.
 */
package com.weldevel.factory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.factory.R;

/**
 * Asks which of the active parameters (worktype, main and secondary facility, workobject) the
 * selected brigade members start their work with. Each parameter the bundle holds is offered
 * checked; Start reports the choice to the listener.
 */
public class BrigadeStartDialog extends DialogFragment {

    public static final String TAG = "BrigadeStartDialog";

    /**
     * Receives the chosen parameters when Start is pressed.
     */
    public interface BrigadeWorkStartListener {
        void startWithSettings(boolean needWorktype, boolean needMainFacility, boolean needSecondaryFacility, boolean needWorkobject);
    }

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is shown.
     */
    private ActiveParametersBundle activeParametersBundle;
    private BrigadeWorkStartListener brigadeWorkStartListener;

    /**
     * Filled in onCreateDialog and read by the Start handler, which can only run once the dialog
     * exists.
     */
    CheckBox worktypeCheckBox;
    CheckBox mainFacilityCheckBox;
    CheckBox secondaryFacilityCheckBox;
    CheckBox workobjectCheckBox;

    public void setActiveParametersBundle(ActiveParametersBundle activeParametersBundle) {
        this.activeParametersBundle = activeParametersBundle;
    }

    public void setBrigadeWorkStartListener(BrigadeWorkStartListener brigadeWorkStartListener) {
        this.brigadeWorkStartListener = brigadeWorkStartListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_brigade_start, null);

        // A parameter the bundle lacks comes back unchecked and disabled, so Start always reports
        // false for it. For example, a bundle without a workobject shows "<label>: -" and passes
        // needWorkobject as false.
        worktypeCheckBox = bindParameter(view, R.id.checkbox_worktype, R.string.worktype, activeParametersBundle.getWorktype());
        mainFacilityCheckBox = bindParameter(view, R.id.checkbox_main_facility, R.string.main_facility, activeParametersBundle.getMain_facility());
        secondaryFacilityCheckBox = bindParameter(view, R.id.checkbox_secondary_facility, R.string.secondary_facility, activeParametersBundle.getSecondary_facility());
        workobjectCheckBox = bindParameter(view, R.id.checkbox_workobject, R.string.workobject, activeParametersBundle.getWorkobject());

        builder.setView(view)
                .setPositiveButton(R.string.start, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Passes the states the boxes have at the moment of the tap, which may
                        // differ from the pre-checked ones.
                        brigadeWorkStartListener.startWithSettings(worktypeCheckBox.isChecked(), mainFacilityCheckBox.isChecked(),
                                secondaryFacilityCheckBox.isChecked(), workobjectCheckBox.isChecked());
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel closes the dialog without calling the listener, so no work is
                        // started.
                        BrigadeStartDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();
    }

    /**
     * Shows the parameter as "label: name", checked; one the bundle lacks cannot be chosen.
     */
    private CheckBox bindParameter(View view, int checkBoxId, int labelId, WeldevelListableEntity parameter) {
        CheckBox checkBox = view.findViewById(checkBoxId);
        checkBox.setText(getString(labelId) + ": " + (parameter == null ? "-" : parameter.getDisplayName()));
        checkBox.setChecked(parameter != null);
        checkBox.setEnabled(parameter != null);
        return checkBox;
    }
}
