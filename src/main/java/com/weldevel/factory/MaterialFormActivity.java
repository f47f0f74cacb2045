/*
 * Draft-backed form for creating a material. Every method fetches the draft afresh through
 * getEditable(), so the typed name and both picked categories live on the stored draft, not in
 * fields of the activity. The category fields open picker screens, and onActivityResult writes
 * their results into the draft. Saving validates the form, writes the name, clears the draft flag
 * and sends the whole material.
 */
package com.weldevel.factory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.event.EntityListRequiresUpdateEvent;
import com.weldevel.factory.lists.AmountCategoryListActivity;
import com.weldevel.factory.lists.MaterialCategoryListActivity;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.AmountCategoryRepository;
import com.weldevel.factory.repository.MaterialCategoryRepository;
import com.weldevel.factory.repository.MaterialRepository;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for a new material of the logged worker's company: the name, and the amount and material
 * categories picked from their lists. It edits the company's draft material, which becomes a
 * material on save and is sent.
 */
public class MaterialFormActivity extends AbstractFormActivity {

    public static final String TAG = "MaterialFormActivity";

    private EditText nameEditText;
    private EditText amountCategoryEditText;
    private EditText materialCategoryEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_form);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.new_material);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back button
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);

        nameEditText = findViewById(R.id.name);
        amountCategoryEditText = findViewById(R.id.amount_category);
        materialCategoryEditText = findViewById(R.id.material_category);
        // Only the name is typed. The category fields get no watcher, because their text changes
        // only through setFormData, which re-validates by itself.
        addTextChangedListener(nameEditText);

        // Each request code tells onActivityResult which picker answered.
        bindOnClickListener(amountCategoryEditText, Constants.REQUEST_CODE_AMOUNT_CATEGORY, AmountCategoryListActivity.class);
        bindOnClickListener(materialCategoryEditText, Constants.REQUEST_CODE_MATERIAL_CATEGORY, MaterialCategoryListActivity.class);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFormData();
            }
        });

        // Reopening the form shows any name left in the draft by an earlier back navigation.
        Material entity = getEditable();
        nameEditText.setText(entity.realmGet$name());
        setFormData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Keeps the typed name in the draft when leaving with the back button.
        persist();
        finish();
        return false;
    }

    /**
     * The company's draft material, created when there is none.
     */
    public Material getEditable() {
        // Looked up on each call rather than cached, so every method sees the draft as it is
        // currently stored.
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        return new MaterialRepository(loggedWorker).getOrCreateDraft();
    }

    public void bindOnClickListener(EditText view, final int requestCode, final Class activityClass) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer comes back in onActivityResult with this request code.
                startActivityForResult(new Intent(MaterialFormActivity.this, activityClass), requestCode);
            }
        });
    }

    /**
     * Shows the picked categories of the draft.
     */
    public void setFormData() {
        Material entity = getEditable();
        // A missing category clears the field's text.
        amountCategoryEditText.setText(entity.amount_category != null ? entity.amount_category.name : null);
        materialCategoryEditText.setText(entity.material_category != null ? entity.material_category.name : null);
        // Once a save was attempted, showing the picked values re-checks the form so that the
        // error marks match.
        if (validationActive)
            validate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pickers answer with the picked entity's "UUID"; a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String uuid = data.getStringExtra("UUID");
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            Material entity = getEditable();

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            // Both assignments change the managed draft, so they must stay inside the transaction.
            // An unknown request code commits an empty transaction.
            if (requestCode == Constants.REQUEST_CODE_AMOUNT_CATEGORY)
                entity.amount_category = new AmountCategoryRepository(worker).getByUuid(uuid);
            else if (requestCode == Constants.REQUEST_CODE_MATERIAL_CATEGORY)
                entity.material_category = new MaterialCategoryRepository(worker).getByUuid(uuid);
            realm.commitTransaction();

            LogHelper.d(TAG, "forResult, requestCode=" + requestCode + ", uuid=" + uuid);
        }
        // Runs even after a cancelled pick, so the fields always reflect the draft.
        setFormData();
    }

    @Override
    public int validate() {
        // Set first, so every later edit of the name re-validates.
        validationActive = true;
        Material entity = getEditable();
        int errors = 0;
        String errorMsg = getResources().getString(R.string.error_msg_required);

        // The name is trimmed before the check, so a name of only spaces counts as empty; this
        // matches what persist() stores.
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            nameEditText.setError(errorMsg);
            errors++;
        }
        // The categories are checked on the draft, not on the text fields, since the fields only
        // display the draft.
        if (entity.amount_category == null) {
            amountCategoryEditText.setError(errorMsg);
            errors++;
        }
        if (entity.material_category == null) {
            materialCategoryEditText.setError(errorMsg);
            errors++;
        }
        return errors;
    }

    @Override
    public void persist() {
        Material entity = getEditable();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // Trimmed here as in validate(), so the saved name has no outer spaces.
        entity.name = nameEditText.getText().toString().trim();
        realm.commitTransaction();
    }

    /**
     * Ends the draft, sends the material and lets the material lists reload.
     */
    @Override
    public void saveAndbroadcastEntity() {
        // The reference is taken while the material is still the draft and is reused for the diff
        // below.
        Material entity = getEditable();

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        entity.realmSet$is_draft(false);
        realm.commitTransaction();

        // Only the after state is set here, unlike edits of existing rows, which pass the old
        // object first.
        JsonDiff diff = new JsonDiff("Material");
        diff.setObjectAfter(entity);

        Worker worker = SessionManager.getInstance().getLoggedWorker();
        // Sent under the logged worker, whose company's draft this was.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, worker);

        EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
    }
}
