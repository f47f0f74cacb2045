/*
 * A dialog for the logged-in worker's folder display: a column count of 1 to 3, whether to use the
 * personal or default layout, and buttons that open the folder editor. Anyone can edit the
 * personal layout, but only admins can edit the default one. The radio buttons start from the
 * worker's WorkerProperties. Each change is written in a Realm transaction, and then a
 * FolderLayoutChangedEvent is posted so listeners can redraw.
 */
package com.weldevel.factory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.FolderLayoutChangedEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.sections.folder.FolderActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class FolderOptionsDialog extends DialogFragment {

    public static final String TAG = "FolderOptionsDialog";
    Button editDefault;
    Button editPersonal;
    RadioButton columnCount1;
    RadioButton columnCount2;
    RadioButton columnCount3;
    RadioButton defaultSetting;
    RadioButton personalSetting;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_folder_options,null);

        // worker and props are used without null checks, so building this dialog needs a logged-in
        // worker with properties.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);


        editDefault = view.findViewById(R.id.btn_edit_default);
        editPersonal = view.findViewById(R.id.btn_edit_personal);

        editPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before the editor opens.
                FolderOptionsDialog.this.getDialog().cancel();
                // 2 = personal folder layout
                openFolderEditActivity(Constants.FOLDER_LAYOUT_PERSONAL);
            }
        });

        // Only ROLE_ADMIN may edit the default layout. Others see a disabled button with no
        // listener.
        if (worker.hasRole("ROLE_ADMIN")) {
            editDefault.setEnabled(true);
            editDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FolderOptionsDialog.this.getDialog().cancel();
                    // 1 = default folder layout
                    openFolderEditActivity(Constants.FOLDER_LAYOUT_DEFAULT);
                }
            });
        } else {
            editDefault.setEnabled(false);
        }

        columnCount1 = view.findViewById(R.id.radioButton1);
        columnCount2 = view.findViewById(R.id.radioButton2);
        columnCount3 = view.findViewById(R.id.radioButton3);

        // A stored count outside 1 to 3 leaves no column button checked.
        if (props.realmGet$folder_column_count() == 1) columnCount1.setChecked(true);
        else if (props.realmGet$folder_column_count() == 2) columnCount2.setChecked(true);
        else if (props.realmGet$folder_column_count() == 3) columnCount3.setChecked(true);

        RadioGroup rg = view.findViewById(R.id.col_count_group);
        // Attached after the initial setChecked, so showing the stored value does not trigger a
        // write and event.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected

                if (checkedId == R.id.radioButton1) setColumnCount(1);
                else if (checkedId == R.id.radioButton2) setColumnCount(2);
                else if (checkedId == R.id.radioButton3) setColumnCount(3);

                LogHelper.d(TAG, "onCheckedChanged, onCheckedChanged="+checkedId);

            }
        });

        defaultSetting = view.findViewById(R.id.layoutRadiobuttonDefault);
        personalSetting = view.findViewById(R.id.layoutRadiobuttonPersonal);

        // Same order as above: set the state first, then attach the listener.
        if (props.realmGet$use_personal_folder_layout()) personalSetting.setChecked(true);
        else defaultSetting.setChecked(true);

        RadioGroup rg2 = view.findViewById(R.id.col_layout_group);
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected

                if (checkedId == R.id.layoutRadiobuttonDefault) setUsePersonalLayout(false);
                else if (checkedId == R.id.layoutRadiobuttonPersonal) setUsePersonalLayout(true);

            }
        });


        builder.setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    // Close only cancels the dialog; changes were already saved on each selection.
                    public void onClick(DialogInterface dialog, int id) {
                        FolderOptionsDialog.this.getDialog().cancel();
                    }
                });
        return builder.create();

    }

    /**
     * Worker and props are read again on each call. The event is posted after commit so listeners
     * read the new count.
     */
    public void setColumnCount(int count){
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);

        Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
                props.realmSet$folder_column_count(count);
            realm.commitTransaction();
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
    }

    /**
     * Reads the value back after commit and logs it, then notifies listeners.
     */
    public void setUsePersonalLayout(boolean val){
        LogHelper.d(TAG, "setUsePersonalLayout(), val="+val);
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);

        Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
                props.realmSet$use_personal_folder_layout(val);
            realm.commitTransaction();
        LogHelper.d(TAG, "on set, props.use_personal_folder_layout="+props.realmGet$use_personal_folder_layout());
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
    }

    public void openFolderEditActivity(int type){
        Intent intent = new Intent(getActivity().getApplicationContext(), FolderActivity.class);
        // The editor receives the layout type under "FOLDER_LAYOUT_TYPE", either
        // Constants.FOLDER_LAYOUT_PERSONAL or Constants.FOLDER_LAYOUT_DEFAULT.
        intent.putExtra("FOLDER_LAYOUT_TYPE", type);
        startActivity(intent);
    }

}
