/*
 * Hosts the signed document section and switches one placeholder between the list, form and
 * signature pad fragments according to activeFragment. The document being edited is kept in
 * editable and shared with the form and pad, which read and fill it; saveEditable stores it and
 * goes back to the list. A uuid extra at launch opens that document in the form. Returning from
 * the signing settings reloads editable by uuid before the view is redrawn.
 */
package com.weldevel.factory.sections.signing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.GenericEntityActionListener;
import com.weldevel.factory.config.Constants;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.SignedDocumentRepository;

public class SigningActivity extends DrawerAwareActivity implements GenericEntityActionListener {
    public static final String TAG = "SigningActivity";

    /**
     * Picks what getFragment returns; it has to be set before each reloadDisplay.
     */
    protected int activeFragment = SigningContract.DISPLAY_LIST;

    /**
     * Holds the result of repository.unbind; form and pad write into it, and only saveEditable or
     * a delete passes it back to the repository.
     */
    protected SignedDocument editable;
    SignatureListFragment signatureListFragment;
    SignatureEditorFragment signatureEditorFragment;
    SignatureFormFragment signatureFormFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_simple_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);

        setTitle(getString(R.string.menu_signed_documents));

        // Each fragment is created once and reused by every swap, so the same instances come back
        // on each change of view.
        signatureListFragment = new SignatureListFragment();
        signatureListFragment.setEntityActionListener(this);

        signatureEditorFragment = new SignatureEditorFragment();

        signatureFormFragment = new SignatureFormFragment();

        Intent intent = getIntent();
        // With a uuid that matches no document, editable stays null and the list is shown.
        String uuid = intent.getStringExtra("uuid");

        if (uuid != null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            SignedDocumentRepository repository = new SignedDocumentRepository(worker);
            SignedDocument item = repository.getByUuid(uuid);
            if (item != null) {
                editable = repository.unbind(item);
                activeFragment = SigningContract.DISPLAY_FORM;
            }

            // Removed so that a later read of this intent does not open the document again.
            intent.removeExtra("uuid");
        }

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.fragment_placeholder, getFragment());
        transaction.commit();
    }

    public void reloadDisplay() {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fragment_placeholder, getFragment());
        // Swaps are kept off the fragment back stack, so the back action does not return to the
        // previous view through the fragment manager.
        transaction.disallowAddToBackStack();
        transaction.commit();
    }

    public void saveEditable() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        SignedDocumentRepository repository = new SignedDocumentRepository(worker);
        // editable is saved through the repository and cleared, so a later result does not reopen
        // the saved document in the form; the view returns to the list.
        repository.saveAndBroadcast(editable);
        editable = null;
        setListViewActive();
    }

    /**
     * Loads or creates the worker's draft and opens an unbound copy of it in the form.
     */
    public void setFormViewActive() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        SignedDocumentRepository repository = new SignedDocumentRepository(worker);
        SignedDocument draft = repository.getOrCreateDraft();

        setEditable(repository.unbind(draft));

        activeFragment = SigningContract.DISPLAY_FORM;
        reloadDisplay();
    }

    public void setListViewActive() {
        activeFragment = SigningContract.DISPLAY_LIST;
        reloadDisplay();
    }

    public void setSigningPadActive() {
        activeFragment = SigningContract.DISPLAY_SIGNATURE_PAD;
        reloadDisplay();
    }

    /**
     * Any value other than the list or pad codes selects the form.
     */
    public Fragment getFragment() {
        if (activeFragment == SigningContract.DISPLAY_LIST) {
            return signatureListFragment;
        } else if (activeFragment == SigningContract.DISPLAY_SIGNATURE_PAD) {
            return signatureEditorFragment;
        } else {
            return signatureFormFragment;
        }
    }

    @Override
    public void fireAction(Object object, int actionKey) {
        Worker worker;
        SignedDocumentRepository repository;

        // Only SignedDocument objects of the list are handled, using the active worker. Anything
        // else is ignored.
        if (object instanceof SignedDocument) {
            // Uses the active worker, while every other repository here is built with the logged
            // worker.
            worker = SessionManager.getInstance().getActiveWorker();
            repository = new SignedDocumentRepository(worker);

            SignedDocument entity = repository.unbind((SignedDocument) object);

            // 3 = delete action: the unbound copy is saved deleted and sent, then the list reloads
            if (actionKey == 3) {
                entity.is_deleted = true;
                repository.saveAndBroadcast(entity);
                // Rebuilds the list, which reads the repository again.
                signatureListFragment.initOrReloadView();
            }
        }
    }

    @Override
    public void fireAction(String entityKey, int actionKey) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        if (resultIntent == null) {
            LogHelper.d(TAG, "onActivityResult ...");
        } else {
            LogHelper.d(TAG, "onActivityResult ...");
        }

        // A document being edited is read again by its uuid, so values changed in the signing
        // settings show in the form. The form becomes active only if the document is still found.
        if (editable != null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();

            SignedDocumentRepository repository = new SignedDocumentRepository(worker);
            SignedDocument item = repository.getByUuid(editable.realmGet$uuid());

            if (item != null) {
                editable = repository.unbind(item);
                activeFragment = SigningContract.DISPLAY_FORM;
            }
        }

        // Redraws on every result, also when nothing is being edited.
        reloadDisplay();
    }

    public SignedDocument getEditable() {
        return editable;
    }

    public void setEditable(SignedDocument editable) {
        this.editable = editable;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.signing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The result comes back through onActivityResult using REQUEST_SIGNING_SETTINGS.
            case R.id.action_settings:
                Intent intent = new Intent(this, SigningSettingsActivity.class);
                startActivityForResult(intent, Constants.REQUEST_SIGNING_SETTINGS);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
