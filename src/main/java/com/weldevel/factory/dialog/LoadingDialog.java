/*
 * A dialog that shows the loading layout with a single close button. The button only cancels the
 * dialog and nothing else.
 */
package com.weldevel.factory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.factory.R;

public class LoadingDialog extends DialogFragment {

    View view;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The root is null because the AlertDialog hosts this view.
        view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null);

        builder.setView( view )
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling just closes the dialog; no other state changes here.
                        LoadingDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();

    }
}
