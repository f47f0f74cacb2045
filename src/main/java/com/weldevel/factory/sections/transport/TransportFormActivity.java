/*
 * Edits the transport case draft that getEditable fetches again from TransportCaseRepository on
 * each call, so the Realm object itself holds the form state between screens. The from point, to
 * point and material are chosen in separate list screens, and onActivityResult stores the returned
 * UUID's object on the draft before setFormData refills every field. persist writes the free-text
 * fields back to the draft, and calcAmount keeps the total weight in step with the empty and full
 * weights. validate counts missing required values, and saveAndbroadcastEntity clears the draft
 * flag, links the ongoing workdone and sends a mutation request built from a JsonDiff.
 */
package com.weldevel.factory.sections.transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.AbstractFormActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.databinding.ActivityTransportFormBinding;
import com.weldevel.factory.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.factory.lists.MaterialTabbedListActivity;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.MaterialRepository;
import com.weldevel.factory.repository.TransportCaseRepository;
import com.weldevel.factory.repository.WorkobjectRepository;

import io.realm.Realm;

public class TransportFormActivity extends AbstractFormActivity {

    /**
     * Tag for the debug log written in onActivityResult.
     */
    public static final String TAG = TransportFormActivity.class.getSimpleName();

    /**
     * View binding whose formTransport group holds every input; all reads and writes of form
     * values go through it.
     */
    protected ActivityTransportFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_form);

        // Views are reached through the binding, so its root becomes the content view.
        binding = ActivityTransportFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.tab_transport);
        // setSupportActionBar has just installed the toolbar, so the action bar used here comes
        // from it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);

        // Both points open the same picker screen; only the request code tells onActivityResult
        // which draft field gets the picked UUID.
        bindOnClickListeners(binding.formTransport.fromPointEdit, Constants.REQUEST_CODE_FROM_POINT, AgrifieldWorkobjectTabbedListActivity.class);
        bindOnClickListeners(binding.formTransport.toPointEdit, Constants.REQUEST_CODE_TO_POINT, AgrifieldWorkobjectTabbedListActivity.class);
        bindOnClickListeners(binding.formTransport.materialEdit, Constants.REQUEST_CODE_MATERIAL, MaterialTabbedListActivity.class);

        binding.formTransport.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFormData();
            }
        });

        // Fills the fields from the draft and attaches the weight watchers.
        setFormData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Writes the typed values into the draft so they are there when the form is opened again.
        persist(); // persist fields before leaving
        finish();
        return false;
    }

    /**
     * @return TransportCase ; create a new entity if not exists
     */
    public TransportCase getEditable() {
        // The draft is looked up for whichever worker is logged in at the time of the call.
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        TransportCaseRepository repository = new TransportCaseRepository(loggedWorker);
        return repository.getOrCreateDraft();
    }

    public void bindOnClickListeners(Button button, final int requestCode, final Class activityClass) {

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                persist(); // keep the typed values, setFormData refills the form after the pick
                Intent pickIntent = new Intent(TransportFormActivity.this, activityClass);
                startActivityForResult(pickIntent, requestCode);
            }
        });
    }

    /**
     * Turns an EditText into a picker trigger; the request code passed here comes back in
     * onActivityResult to choose the draft field.
     */
    public void bindOnClickListeners(EditText view, final int requestCode, final Class activityClass) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                persist(); // keep the typed values, setFormData refills the form after the pick
                Intent pickIntent = new Intent(TransportFormActivity.this, activityClass);
                startActivityForResult(pickIntent, requestCode);
            }
        });
    }

    public void setFormData() {

        TransportCase entity = getEditable();
        // If the repository gives no draft, the fields keep whatever they show.
        if (entity == null)
            return;

        // Points show the workobject's display name and the material shows its name; a null
        // reference skips the field, leaving its current text.
        if (entity.realmGet$from_point() != null)
            binding.formTransport.fromPointEdit.setText(entity.realmGet$from_point().getDisplayName());
        if (entity.realmGet$to_point() != null)
            binding.formTransport.toPointEdit.setText(entity.realmGet$to_point().getDisplayName());
        if (entity.realmGet$material() != null)
            binding.formTransport.materialEdit.setText(entity.realmGet$material().realmGet$name());
        // Numeric values go through zeroAndNullToEmpty before display; persist parses the same
        // fields back with stringToInteger and stringToDouble.
        binding.formTransport.cargoCount.setText(ConversionHelper.zeroAndNullToEmpty(entity.realmGet$cargo_count()));
        binding.formTransport.amountEmpty.setText(ConversionHelper.zeroAndNullToEmpty(entity.realmGet$weight_amount_empty()));
        binding.formTransport.amountFull.setText(ConversionHelper.zeroAndNullToEmpty(entity.realmGet$weight_amount_full()));
        binding.formTransport.amountTotal.setText(ConversionHelper.zeroAndNullToEmpty(entity.realmGet$weight_amount()));
        binding.formTransport.odometerStart.setText(ConversionHelper.zeroAndNullToEmpty(entity.realmGet$odometer_start()));
        binding.formTransport.odometerEnd.setText(ConversionHelper.zeroAndNullToEmpty(entity.realmGet$odometer_stop()));
        binding.formTransport.waybillNumber.setText(entity.realmGet$waybill_number());

        // Editing the empty or the full weight recalculates amountTotal through calcAmount.
        binding.formTransport.amountEmpty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcAmount();
            }
        });

        binding.formTransport.amountFull.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcAmount();
            }
        });

        // validate sets validationActive, so once a check has run, each refill checks again and
        // shows errors against the new values.
        if (validationActive)
            validate();
    }

    /**
     * Writes full minus empty only when both are positive and empty is smaller: empty 4 and full
     * 10 gives "6.0"; empty 12 and full 10, or a zero weight, leave amountTotal's current text
     * unchanged.
     */
    public void calcAmount() {
        double amountEmpty = ConversionHelper.stringToDouble(binding.formTransport.amountEmpty.getText().toString());
        double amountFull = ConversionHelper.stringToDouble(binding.formTransport.amountFull.getText().toString());
        if (amountEmpty > 0 && amountFull > 0 && amountEmpty < amountFull)
            binding.formTransport.amountTotal.setText(String.valueOf(amountFull - amountEmpty));
    }

    @Override
    public int validate() {
        // From here on every setFormData call also runs validate.
        validationActive = true;
        TransportCase entity = getEditable();
        int errors = 0;
        String errorMsg = getResources().getString(R.string.error_msg_required);

        // The picked references are checked on the stored draft, so each counts as missing until
        // onActivityResult has stored a pick for it.
        if (entity.realmGet$from_point() == null) {
            binding.formTransport.fromPointEdit.setError(errorMsg);
            errors++;
        }

        if (entity.realmGet$to_point() == null) {
            binding.formTransport.toPointEdit.setError(errorMsg);
            errors++;
        }

        if (entity.realmGet$material() == null) {
            binding.formTransport.materialEdit.setError(errorMsg);
            errors++;
        }

        // Cargo count and total weight are read from the fields, not the draft, and count as one
        // error: if either is empty both get flagged and errors rises by one.
        if ((TextUtils.isEmpty(binding.formTransport.cargoCount.getText())) ||
                (TextUtils.isEmpty(binding.formTransport.amountTotal.getText()))) {
            binding.formTransport.cargoCount.setError(errorMsg);
            binding.formTransport.amountTotal.setError(errorMsg);
            errors++;
        }

        // Ranges from 0 to 4; 0 means no required value is missing.
        return errors;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick stores nothing, yet setFormData below still runs.
        if (resultCode == Activity.RESULT_OK) {
            // Stays null when no result Intent came back, and is passed to getByUuid as it is.
            String uuid = null;
            if (data != null)
                uuid = data.getStringExtra("UUID");

            TransportCase entity = getEditable();
            Worker worker = SessionManager.getInstance().getLoggedWorker();

            // Realm only allows changes to the managed draft inside a write transaction, hence
            // begin before the setter and commit after.
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();

            // Both point codes look up a workobject and the material code a material; any other
            // code commits a transaction with no change.
            if (requestCode == Constants.REQUEST_CODE_FROM_POINT)
                entity.realmSet$from_point(new WorkobjectRepository(worker).getByUuid(uuid));
            else if (requestCode == Constants.REQUEST_CODE_TO_POINT)
                entity.realmSet$to_point(new WorkobjectRepository(worker).getByUuid(uuid));
            else if (requestCode == Constants.REQUEST_CODE_MATERIAL)
                entity.realmSet$material(new MaterialRepository(worker).getByUuid(uuid));
            realm.commitTransaction();


            LogHelper.d(TAG, "forResult, response requestCode==" + requestCode + ", uuid=" + uuid);
        }

        // Refills the form from the draft, which also shows the name of a new pick.
        setFormData();
    }

    @Override
    public void persist() {

        // Only free-text fields are written; the picked references are left as onActivityResult
        // stored them.
        TransportCase entity = getEditable();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        entity.realmSet$cargo_count(ConversionHelper.stringToInteger(binding.formTransport.cargoCount.getText().toString()));
        entity.realmSet$weight_amount(ConversionHelper.stringToDouble(binding.formTransport.amountTotal.getText().toString()));
        entity.realmSet$weight_amount_empty(ConversionHelper.stringToDouble(binding.formTransport.amountEmpty.getText().toString()));
        entity.realmSet$weight_amount_full(ConversionHelper.stringToDouble(binding.formTransport.amountFull.getText().toString()));

        entity.realmSet$odometer_start(ConversionHelper.stringToInteger(binding.formTransport.odometerStart.getText().toString()));
        entity.realmSet$odometer_stop(ConversionHelper.stringToInteger(binding.formTransport.odometerEnd.getText().toString()));

        entity.realmSet$waybill_number(binding.formTransport.waybillNumber.getText().toString());
        // Set again on every persist, so it holds the time of the last persist.
        entity.realmSet$transport_time_timestamp(TimeUtils.getCurrentTimestamp());

        realm.commitTransaction();
    }

    @Override
    public void saveAndbroadcastEntity() {

        // The ongoing workdone is fetched before the transaction and attached to the finished
        // case.
        Workdone workdone = WorkdoneManager.getInstance().getOngoing();
        TransportCase entity = getEditable();

        final Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        entity.realmSet$is_draft(false); // entity is complete, forget the draft mode
        entity.realmSet$workdone(workdone);
        realm.commitTransaction();

        // The diff is tagged with the entity type name and given only the after-state of the case.
        JsonDiff diff = new JsonDiff("TransportCase");
        diff.setObjectAfter(entity);

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // The mutation request is created for the logged-in worker.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, worker);
    }
}
