/*
 * Edits one silage transport draft for the logged-in worker and, on save, finalizes it and
 * broadcasts it as a mutation request. The form fields and the record returned by getEditable are
 * the only shared state: persist copies typed values into the record, and setFormData copies them
 * back. Origin and destination are picked in WorkobjectListActivity rather than typed. A tap
 * persists the form, onActivityResult writes the pick to the record, and setFormData refills every
 * field. The empty and full weights feed calcAmount, which fills the total, and validate counts
 * missing required inputs.
 */
package com.weldevel.factory.sections.transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.AbstractFormActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.databinding.ActivitySilageTransportFormBinding;
import com.weldevel.factory.lists.WorkobjectListActivity;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.SilageTransportRepository;
import com.weldevel.factory.repository.WorkobjectRepository;

import io.realm.Realm;

public class SilageTransportFormActivity extends AbstractFormActivity {

    public static final String TAG = "SilageTransportFormActivity";

    //region: Private attributes

    protected ActivitySilageTransportFormBinding binding;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transport_form);
        binding = ActivitySilageTransportFormBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // Only the binding's root stays as the content view, so the toolbar and all form fields
        // below are looked up in it.
        setContentView(view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.tab_silage_transport);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before; the up
        // button shows a clear icon and leads to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);

        // Request codes 3 and 4 tell onActivityResult which field the picked work object fills: 3
        // the source agrifield, 4 the destination silage storage. Changing one here means changing
        // the matching branch there.
        bindOnClickListeners(this.binding.formTransport.fromPointEdit, 3, WorkobjectListActivity.class);
        bindOnClickListeners(this.binding.formTransport.toPointEdit, 4, WorkobjectListActivity.class);

        this.binding.formTransport.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFormData();
            }
        });

        addTextChangedListener(this.binding.formTransport.cargoCount);
        addTextChangedListener(this.binding.formTransport.amountEmpty);
        addTextChangedListener(this.binding.formTransport.amountFull);
        addTextChangedListener(this.binding.formTransport.amountTotal);

        setFormData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Persisting first means leaving through the up button keeps the typed values in the
        // record. finish alone closes the screen, and the superclass up navigation is not called.
        persist();
        finish();
        return false;
    }


    /**
     * Builds a new repository on every call instead of caching the record. Every method in this
     * class reads and writes whatever this returns at that moment.
     */
    public SilageTransport getEditable() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        SilageTransportRepository repository = new SilageTransportRepository(worker);
        return repository.getOrCreateDraft();
    }

    public void bindOnClickListeners(EditText view, int requestCode, final Class fieldlistClass) {

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                persist(); // keep the typed values, setFormData refills the form after the pick
                Intent fieldListIntent = new Intent(SilageTransportFormActivity.this, fieldlistClass);

                SilageTransportFormActivity.this.startActivityForResult(fieldListIntent, requestCode);
            }
        });
    }

    public void setFormData() {

        SilageTransport editable = this.getEditable();

        if (editable != null) {

            if (editable.realmGet$from_agrifield() != null) {
                this.binding.formTransport.fromPointEdit.setText(editable.realmGet$from_agrifield().getDisplayName());
            }

            if (editable.realmGet$to_silage_storage() != null) {
                this.binding.formTransport.toPointEdit.setText(editable.realmGet$to_silage_storage().getDisplayName());
            }

            this.binding.formTransport.cargoCount.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$cargo_count()));

            this.binding.formTransport.amountEmpty.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$weight_amount_empty()));
            this.binding.formTransport.amountFull.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$weight_amount_full()));
            this.binding.formTransport.amountTotal.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$weight_amount()));

            // Whenever either weight changes, the total is recalculated.
            this.binding.formTransport.amountEmpty.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    calcAmount();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

            this.binding.formTransport.amountFull.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    calcAmount();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

            // validate sets validationActive, so once it has run, each refill validates again and
            // the error marks follow a newly picked origin or destination.
            if (validationActive) {
                validate();
            }
        }
    }

    /**
     * The total is full minus empty, written only when both are above zero and empty is smaller.
     * For example, empty 12.5 and full 30 put 17.5 in the total field. In every other case the
     * total is left unchanged, so a hand-typed value stays.
     */
    public void calcAmount() {

        double amountEmpty = ConversionHelper.stringToDouble(this.binding.formTransport.amountEmpty.getText().toString());
        double amountFull = ConversionHelper.stringToDouble(this.binding.formTransport.amountFull.getText().toString());

        if ((amountEmpty > 0) && (amountFull > 0) && (amountEmpty < amountFull)) {
            this.binding.formTransport.amountTotal.setText(String.valueOf(amountFull - amountEmpty));
        }
    }

    @Override
    public int validate() {

        this.validationActive = true;
        // errors_count starts at 1 for the origin check and drops to 0 when an origin is set. Each
        // later failed check adds 1, so the result runs from 0 to 3. Example: origin set,
        // destination missing and cargo count blank give 1 - 1 + 1 + 1 = 2.
        int errors_count = 1;
        SilageTransport editable = this.getEditable();

        String errorMsgRequired = getResources().getString(R.string.error_msg_required);

        if (editable.realmGet$from_agrifield() == null) {
            this.binding.formTransport.fromPointEdit.setError(errorMsgRequired);
        } else {
            this.binding.formTransport.fromPointEdit.setError(null);
            errors_count--;
        }

        if (editable.realmGet$to_silage_storage() == null) {
            errors_count++;
            this.binding.formTransport.toPointEdit.setError(errorMsgRequired);
        } else {
            this.binding.formTransport.toPointEdit.setError(null);
        }
        // Cargo count and total share one check and add at most 1; if either is blank, both get
        // the error mark.
        if (TextUtils.isEmpty(this.binding.formTransport.cargoCount.getText())
                || TextUtils.isEmpty(this.binding.formTransport.amountTotal.getText())) {
            errors_count++;
            this.binding.formTransport.cargoCount.setError(errorMsgRequired);
            this.binding.formTransport.amountTotal.setError(errorMsgRequired);
        }

        return errors_count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        if (resultCode == Activity.RESULT_OK) {

            String uuid = null;
            if (resultIntent != null) {
                uuid = resultIntent.getStringExtra("UUID");
            }

            SilageTransport editable = this.getEditable();

            Worker worker = SessionManager.getInstance().getLoggedWorker();

            // The lookup and assignment run in one Realm write transaction. A request code other
            // than 3 or 4 opens and commits it with no change.
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();

            if (requestCode == 3) {

                WorkobjectRepository workobjectRepository = new WorkobjectRepository(worker);
                editable.realmSet$from_agrifield(workobjectRepository.getByUuid(uuid));

            } else if (requestCode == 4) {

                WorkobjectRepository workobjectRepository = new WorkobjectRepository(worker);
                editable.realmSet$to_silage_storage(workobjectRepository.getByUuid(uuid));
            }

            realm.commitTransaction();

            LogHelper.d(TAG, "forResult, response requestCode==" + requestCode + ", uuid=" + uuid);
        }
        // Runs for every result, cancelled ones too, so the fields show the record as it now
        // stands, including what persist stored before the pick started.
        setFormData();
    }

    @Override
    public void persist() {

        SilageTransport editable = this.getEditable();

        Realm realm = WeldevelApp.getRealm();
        // All four numeric fields are written in one transaction. The two pick fields need no copy
        // here because onActivityResult stores them directly.
        realm.beginTransaction();
        editable.realmSet$cargo_count(ConversionHelper.stringToInteger(this.binding.formTransport.cargoCount.getText().toString()));
        editable.realmSet$weight_amount(ConversionHelper.stringToDouble(this.binding.formTransport.amountTotal.getText().toString()));
        editable.realmSet$weight_amount_empty(ConversionHelper.stringToDouble(this.binding.formTransport.amountEmpty.getText().toString()));
        editable.realmSet$weight_amount_full(ConversionHelper.stringToDouble(this.binding.formTransport.amountFull.getText().toString()));
        // The transport time is reset to now on every persist, so it ends as the time of the last
        // persist before saving.
        editable.realmSet$transport_time_timestamp(TimeUtils.getCurrentTimestamp());

        realm.commitTransaction();
    }

    @Override
    public void saveAndbroadcastEntity() {

        Workdone workdone = WorkdoneManager.getInstance().getOngoing();
        SilageTransport editable = this.getEditable();

        Realm realm = WeldevelApp.getRealm();
        // The draft flag is cleared and the ongoing workdone linked in a committed transaction
        // before the diff is built, so the diff's after state carries both. TransportActivity's
        // add action opens this form only while getOngoing is non-null.
        realm.beginTransaction();
        editable.realmSet$is_draft(false);
        editable.realmSet$workdone(workdone);
        realm.commitTransaction();

        // The diff gets only an after state and is broadcast for the logged worker.
        JsonDiff jsonDiff = new JsonDiff("SilageTransport");
        jsonDiff.setObjectAfter(editable);

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        MutationRequestManager manager = MutationRequestManager.getInstance();
        manager.createAndBroadcastMutationRequest(jsonDiff, worker);
    }
}
