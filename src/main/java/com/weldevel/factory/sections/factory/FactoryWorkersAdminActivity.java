/*
 * Lets an admin set each company worker's PIN, card or NFC credential from a list. onCreate fills
 * the list through reloadWorkers, and each row's buttons call credentialsListener, which opens the
 * askCredential dialog. On save, saveCredential writes the value in one Realm transaction and
 * records a before and after diff. It then sends that diff as a mutation request, posts
 * CredentialsUpdatedEvent and rebuilds the list so it shows the stored value.
 */
package com.weldevel.factory.sections.factory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelAuthRequiredActivity;
import com.weldevel.factory.adapter.FactoryWorkerListAdapter;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.CredentialsUpdatedEvent;
import com.weldevel.factory.manager.DeviceAndSystemManager;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the workers of the device company with their login credentials (PIN, card, NFC) and lets
 * an admin set them. Each change is saved to the worker's WorkerFactoryCredentials and sent to the
 * server as a mutation request.
 */
public class FactoryWorkersAdminActivity extends WeldevelAuthRequiredActivity {

    public static final String TAG = "FactoryWorkersAdminActivity";

    /**
     * Assigned in onCreate, and reloadWorkers replaces its adapter each time, so reloadWorkers has
     * to run after that assignment.
     */
    private RecyclerView recyclerView;

    /**
     * Callbacks the list adapter calls for a row, one per credential kind.
     */
    public interface CredentialsListener {
        void setPin(Worker worker);
        void setRfid(Worker worker);
        void setNfc(Worker worker);
    }

    /**
     * Each callback passes its Constants credential type and the string resource used as the
     * dialog title prefix.
     */
    private CredentialsListener credentialsListener = new CredentialsListener() {
        @Override
        public void setPin(Worker worker) {
            askCredential(worker, Constants.CREDENTIAL_PIN, R.string.pin);
        }

        @Override
        public void setRfid(Worker worker) {
            askCredential(worker, Constants.CREDENTIAL_RFID, R.string.card);
        }

        @Override
        public void setNfc(Worker worker) {
            askCredential(worker, Constants.CREDENTIAL_NFC, R.string.nfc);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "lifecycle, onCreate");
        setContentView(R.layout.activity_factory_workers_admin);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reloadWorkers();
    }

    /**
     * The adapter shows the credentials from the worker's ignored factory_* fields, so it gets
     * detached copies with those fields filled from WorkerFactoryCredentials.
     */
    public void reloadWorkers() {
        // Stays empty when the device has no company, so the adapter then gets an empty list.
        List<Worker> workers = new ArrayList<>();
        Company company = DeviceAndSystemManager.getInstance().getDeviceCompany();
        if (company != null) {
            Realm realm = WeldevelApp.getRealm();
            // copyFromRealm returns unmanaged copies, so the factory_* assignments below need no
            // transaction and are never written back to the Worker rows.
            workers = realm.copyFromRealm(realm.where(Worker.class)
                    .equalTo("company.uuid", company.uuid)
                    .equalTo("is_deleted", false)
                    .sort("firstname")
                    .findAll());

            for (Worker worker : workers) {
                WorkerFactoryCredentials credentials = getCredentials(worker);
                // A worker with no credentials row keeps whatever factory_* values its copied
                // Worker already had.
                if (credentials != null) {
                    worker.factory_pin = credentials.factory_pin;
                    worker.factory_rfid = credentials.factory_rfid;
                    worker.factory_nfc = credentials.factory_nfc;
                }
            }
        }
        // A fresh adapter is set on every reload instead of notifying the old one.
        recyclerView.setAdapter(new FactoryWorkerListAdapter(workers, credentialsListener));
    }

    protected WorkerFactoryCredentials getCredentials(Worker worker) {
        // Returns the managed object or null when none exists, so callers must change it only
        // inside a transaction.
        return WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                .equalTo("worker.uuid", worker.uuid)
                .findFirst();
    }

    /**
     * Asks for the new value; a PIN must be exactly 4 digits, as the PIN pad logs in at 4 digits.
     * A card or NFC reader types its code into the field.
     */
    protected void askCredential(final Worker worker, final int credentialType, int labelRes) {
        final EditText input = new EditText(this);
        input.setSingleLine(true);
        if (credentialType == Constants.CREDENTIAL_PIN) {
            // Only a PIN gets a masked digit keyboard, and card and NFC input accept any text.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(labelRes) + ": " + worker.getFullname())
                .setView(input)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The value is trimmed, so " 1234 " passes as "1234", while "123" or
                        // "12a4" fails. The dialog closes either way without saving. Card and NFC
                        // values are not checked, so even an empty string is saved.
                        String value = input.getText().toString().trim();
                        if (credentialType == Constants.CREDENTIAL_PIN
                                && (value.length() != 4 || !TextUtils.isDigitsOnly(value))) {
                            Message.failure(FactoryWorkersAdminActivity.this, getString(R.string.msg_pin_must_have_4_digits));
                            return;
                        }
                        saveCredential(worker, credentialType, value);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    // Nothing to do, because the dialog dismisses itself.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * Writes the credential into the worker's WorkerFactoryCredentials (created on first use),
     * sends the change as a mutation request and announces it.
     */
    public void saveCredential(Worker worker, int credentialType, String value) {
        Realm realm = WeldevelApp.getRealm();
        // Looked up before the transaction, and null means this is the worker's first credential.
        WorkerFactoryCredentials credentials = getCredentials(worker);
        JsonDiff diff = new JsonDiff("WorkerFactoryCredentials");

        realm.beginTransaction();
        if (credentials == null) {
            // The primary key is a random UUID. The link goes to the managed Worker found by uuid,
            // because the worker passed in is a detached copy.
            credentials = realm.createObject(WorkerFactoryCredentials.class, UUID.randomUUID().toString());
            credentials.worker = realm.where(Worker.class).equalTo("uuid", worker.uuid).findFirst();
        } else {
            // Taken before the field changes so the diff holds the old values; a new row has no
            // before state.
            diff.setObjectBefore(credentials);
        }
        // An unknown type changes no field, yet the row is still committed (created if missing)
        // and sent.
        if (credentialType == Constants.CREDENTIAL_PIN) {
            credentials.factory_pin = value;
        } else if (credentialType == Constants.CREDENTIAL_RFID) {
            credentials.factory_rfid = value;
        } else if (credentialType == Constants.CREDENTIAL_NFC) {
            credentials.factory_nfc = value;
        }
        realm.commitTransaction();

        // Set after the commit so the diff holds the stored values.
        diff.setObjectAfter(credentials);
        // The request is attributed to the logged-in admin, not to the edited worker.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, SessionManager.getInstance().getLoggedWorker());

        String message = getString(R.string.default_success_msg);
        Message.success(getApplicationContext(), message);
        EventBus.getDefault().post(new CredentialsUpdatedEvent(message));
        // Rebuilds the rows from Realm so the new value shows in the list.
        reloadWorkers();
    }
}
