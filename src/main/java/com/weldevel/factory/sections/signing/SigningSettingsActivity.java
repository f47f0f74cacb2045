/*
 * Shows the signing preferences and, when the save action is chosen, uses them to get a signing
 * draft and opens the signing screen. onCreate sets up the layout and drawer and places a
 * SigningSettingsFragment in the settings container. onOptionsItemSelected reads the current
 * draft's related workdone uuid and looks that workdone up. If it exists, it asks the repository
 * for a draft built from that workdone and the stored SigningSettings, then starts SigningActivity
 * with the draft's uuid.
 */
package com.weldevel.factory.sections.signing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.repository.SignedDocumentRepository;
import com.weldevel.factory.repository.WorkdoneRepository;

public class SigningSettingsActivity extends DrawerAwareActivity {

    public static final String TAG = "SigningSettingsActivity";
    protected SigningSettingsFragment signingSettingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signing_settings);

        // Get the Toolbar and init Drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        initDrawer(toolbar);

        // Display the SigningSettingsFragment as the main content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new SigningSettingsFragment())
                .commit();


        // The title is set after the fragment transaction is queued, and it replaces whatever
        // label the drawer setup may have shown.
        setTitle(getString(R.string.menu_signing_settings));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_button_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save action is handled here; every other item goes to the superclass.
        if (item.getItemId()==R.id.action_save) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            SignedDocumentRepository signedDocumentRepository = new SignedDocumentRepository(loggedWorker);

            // The existing draft is read only for its related workdone uuid, which ties the new
            // draft to the same workdone.
            SignedDocument draft = signedDocumentRepository.getOrCreateDraft();
            String relatedUuid = draft.realmGet$related_uuid_str();

            WorkdoneRepository workdoneRepository = new WorkdoneRepository(loggedWorker);
            Workdone relatedWorkdone = workdoneRepository.getByUuid(relatedUuid);
            // If no workdone has that uuid, no draft is requested and no signing screen opens, but
            // the activity still finishes below.
            if (relatedWorkdone!=null) {
                // SigningSettings is built from the default SharedPreferences at save time, so the
                // draft uses whatever values are stored at that moment.
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
                SigningSettings signingSettings = new SigningSettings(sharedPref);
                SignedDocument newDraft = signedDocumentRepository.getOrCreateDraft(relatedWorkdone, signingSettings);
                LogHelper.d(TAG, "creatingNewDraft ... ");
                Intent intent = new Intent(this, SigningActivity.class);
                // NO_HISTORY keeps SigningActivity off the back stack once the user leaves it.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("uuid", newDraft.realmGet$uuid());
                startActivity(intent);
            } else {
                LogHelper.d(TAG, "not creatingNewDraft ... ");
            }

            // The settings screen closes in both branches, so back navigation never returns to it
            // after a save.
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
