/*
 * Lists work types and saves the simple form's name as a Worktype. A save edits the current
 * editable object or creates one keyed by a random UUID. It sets the name and the active worker's
 * company in one Realm transaction, then sends a JsonDiff of the change with that worker to
 * MutationRequestManager and reloads the list view.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.WorktypeListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class WorktypeListActivity extends DefaultListActivity {

    public static final String TAG = "WorktypeListActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.worktype);
    }

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // The builder is built on the first call for the logged-in worker and cached in the
        // inherited field.
        if (this.entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new WorktypeListBuilder(worker);
        }

        return this.entityListBuilder;
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map data) {
                JsonDiff jsonDiff = new JsonDiff("Worktype");

                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();

                realm.beginTransaction();
                Worktype worktype;
                if (editable != null) {
                    worktype = (Worktype) editable;
                    // The diff is taken here, before the name and company are reassigned; a new
                    // object keeps the diff made with the type name only.
                    jsonDiff = new JsonDiff(worktype, "Worktype");
                } else {
                    worktype = realm.createObject(Worktype.class, UUID.randomUUID().toString());
                }

                worktype.name = data.get("name").toString();
                worktype.company = worker.company;
                realm.commitTransaction();

                // This runs after commit, so the after-state includes the new name and company.
                jsonDiff.setObjectAfter(worktype);

                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();
            }
        };
    }
}
