package com.weldevel.factory.sections.done;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.factory.DrawerAwareActivity;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.WorkdoneActionListener;
import com.weldevel.factory.event.OngoingWorkdoneChangedEvent;
import com.weldevel.factory.event.TodoAndDoneEntityListRequiresUpdateEvent;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;
import com.weldevel.factory.repository.SignedDocumentRepository;
import com.weldevel.factory.sections.signing.SigningActivity;

import org.greenrobot.eventbus.EventBus;

public class DoneActivity extends DrawerAwareActivity implements WorkdoneActionListener, SearchView.OnQueryTextListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DoneFragment doneFragment = new DoneFragment();
        fragmentTransaction.replace(R.id.fragment_placeholder, doneFragment);
        // The commit is only scheduled, so it runs after setContentView below has put
        // R.id.fragment_placeholder into the view tree.
        fragmentTransaction.commit();

        setContentView(R.layout.activity_done);
    }

    @Override
    public void fireWorkdoneAction(String uuid, int action) {
        // Resolves the uuid through WorkdoneManager and passes the result to the Workdone
        // overload, which does the actual work.
        Workdone workdoneByUuid = WorkdoneManager.getInstance().getWorkdoneByUuid(uuid);
        fireWorkdoneAction(workdoneByUuid, action);
    }

    /**
     * Action codes that come without a work item are ignored.
     */
    @Override
    public void fireWorkdoneAction(int action) {

    }

    /**
     * The row buttons of DoneAdapter, done as MainActivity does them: start over (refused while
     * work runs), the work's summary, the signing screen for the work's draft and the plan's
     * summary. Other codes do nothing.
     */
    @Override
    public void fireWorkdoneAction(Workdone workdone, int action) {
        if (action == ACTION_START_OVER) {
            WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
            Workdone ongoing = workdoneManager.getOngoing();
            // Only one work item may run at a time, so a new one is started only when nothing is
            // ongoing.
            if (ongoing == null) {
                ongoing = workdoneManager.startWorkdone(SessionManager.getInstance().getActiveWorker(), workdone);
            } else {
                Message.failure(this, getString(R.string.msg_already_ongoing_work));
            }
            // Posted in both branches, so after a refusal the event carries the uuid of the work
            // that is already running.
            EventBus.getDefault().post(new OngoingWorkdoneChangedEvent(ongoing.realmGet$uuid()));
        } else if (action == ACTION_VIEW) {
            // The OK button has an empty handler, so it only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.work)
                    .setMessage(SummaryBuilder.getFullSummary(workdone))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        } else if (action == ACTION_ADD_SIGNATURE) {
            // The draft belongs to the logged worker, while start over above uses the active
            // worker.
            SignedDocumentRepository repository = new SignedDocumentRepository(SessionManager.getInstance().getLoggedWorker());
            SigningSettings signingSettings = new SigningSettings(PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext()));
            // The worker's draft for this work is reused or created; the signing screen opens it.
            SignedDocument document = repository.getOrCreateDraft(workdone, signingSettings);
            Intent intent = new Intent(this, SigningActivity.class);
            // The signing screen gets only the document's uuid, under the key "uuid".
            intent.putExtra("uuid", document.realmGet$uuid());
            startActivity(intent);
        } else if (action == ACTION_SHOW_PLAN_INFO && workdone.realmGet$planitem() != null) {
            openPlanSummaryDialog(workdone.realmGet$planitem());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_only_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // Ties the SearchView to this activity's searchable configuration, and query text also
        // goes to the listener set below.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(this);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        applyFilter(query);
        // False leaves the SearchView to perform its default submit action after the filter has
        // been posted.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        applyFilter(newText);
        return false;
    }

    /**
     * Keeps no filter state of its own. The text travels in the event, and an empty string makes
     * the fragment show every row again.
     */
    public void applyFilter(String search) {
        LogHelper.d("WeldevelAuthRequiredActivity", "applyFilter .. search=" + search );
        EventBus.getDefault().post( new TodoAndDoneEntityListRequiresUpdateEvent( search ) );
    }
}
