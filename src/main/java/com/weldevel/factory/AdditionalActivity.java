/*
 * Edits one workdone's description. onCreate resolves the work and shows its text. save() writes
 * the field in a Realm transaction, records a before/after diff, sends it as a mutation, and posts
 * an update event before closing.
 */
package com.weldevel.factory;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.event.FactoryRequiresUpdateEvent;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.WorkdoneManager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Additional data of a work: its description, which the desktop's ADDITIONAL folder shows. The
 * work comes from extra "uuid" (MainActivity) or is the running one (the folder). Save writes it
 * and sends the change.
 */
public class AdditionalActivity extends WeldevelAuthRequiredActivity {

    public static final String TAG = "AdditionalActivity";

    protected Workdone editable;
    private EditText descriptionEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional);
        setTitle(R.string.additional_info);

        String uuid = getIntent().getStringExtra("uuid");
        // Whichever lookup runs must yield a work, since the following lines read from it
        // directly.
        editable = (uuid != null) ? WorkdoneManager.getInstance().getWorkdoneByUuid(uuid)
                : WorkdoneManager.getInstance().getOngoing();

        descriptionEdit = findViewById(R.id.description_edit);
        descriptionEdit.setText(editable.realmGet$description());

        Button saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    public void save() {
        // Built before the transaction so it holds the work as it was; setObjectAfter later adds
        // the edited state.
        JsonDiff diff = new JsonDiff(editable, "Workdone");

        Realm realm = WeldevelApp.getRealm();
        // Writes on the shared instance need this transaction; the description is the only field
        // changed.
        realm.beginTransaction();
        editable.realmSet$description(descriptionEdit.getText().toString());
        realm.commitTransaction();

        diff.setObjectAfter(editable);
        // Sent under the work's own worker rather than the session's logged worker.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, editable.realmGet$worker());
        LogHelper.d(TAG, "saved, diff=" + diff.getDiff());

        Message.success(getApplicationContext(), getString(R.string.default_success_msg));
        // Posted before finish so that listeners for FactoryRequiresUpdateEvent refresh and show
        // the new description.
        EventBus.getDefault().post(new FactoryRequiresUpdateEvent());
        finish();
    }
}
