/*
 * Shared save flow for forms: validation gates the save, and after the first validate() call every
 * edit of a registered field re-validates. Subclasses keep the real data in stored drafts, so this
 * class holds only the validationActive flag and the order of validate, persist and
 * saveAndbroadcastEntity.
 */
package com.weldevel.factory;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;

/**
 * Base of the entity forms (transport case, silage transport). A subclass checks its fields in
 * validate(), writes them into its stored draft in persist() and turns the draft into a saved
 * record and sends it in saveAndbroadcastEntity(); saveFormData() runs the three in that order
 * and closes the form with RESULT_OK.
 */
public abstract class AbstractFormActivity extends DrawerAwareActivity {

    public static final String TAG = "AbstractFormActivity";

    /**
     * Set by validate(); from then on edits re-run validation, so the error marks follow the input.
     */
    protected boolean validationActive = false;

    /**
     * Marks the fields in error and returns how many rules failed; 0 means the form may be saved.
     */
    public abstract int validate();

    /**
     * Writes the typed values into the stored draft.
     */
    public abstract void persist();

    /**
     * Finalises the draft and sends it to the server.
     */
    public abstract void saveAndbroadcastEntity();

    /**
     * An invalid form stays open with a message. persist() runs before saveAndbroadcastEntity(),
     * because the subclasses find their record as the worker's draft, which the latter ends.
     */
    public void saveFormData() {
        int errors = validate();
        LogHelper.d(TAG, "saveFormData, errors=" + errors);
        // Any positive count blocks the save. Nothing is persisted, so the draft keeps its earlier
        // values and the form stays open.
        if (errors > 0) {
            Message.failure(this, getString(R.string.form_has_errors));
            return;
        }

        persist();
        saveAndbroadcastEntity();

        // Set before finish() so that the calling screen's onActivityResult receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Re-runs validate() after each edit of the field once validation is active.
     */
    public void addTextChangedListener(EditText editText) {
        // Each call adds another watcher, so registering one field twice runs validate() twice per
        // edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first save attempt, edits show no error marks.
                if (validationActive) {
                    validate();
                }
            }
        });
    }
}
