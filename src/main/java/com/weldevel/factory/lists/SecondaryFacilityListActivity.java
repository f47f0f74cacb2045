/*
 * Lists secondary facilities and saves the simple form's name as a Facility marked as secondary. A
 * save edits the current editable object or creates one keyed by a random UUID. It sets the name,
 * the company and the secondary flag in one Realm transaction, then passes a JsonDiff with the
 * worker to MutationRequestManager and refreshes the list.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.SecondaryFacilityListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class SecondaryFacilityListActivity extends DefaultListActivity {

    public static final String TAG = "SecondaryFacilityListActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.secondary_facility);
    }

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // The builder is built once for the logged-in worker and reused on later calls.
        if (this.entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new SecondaryFacilityListBuilder(worker);
        }

        return this.entityListBuilder;
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map data) {
                JsonDiff jsonDiff = new JsonDiff("Facility");

                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();

                realm.beginTransaction();
                Facility secondaryFacility;
                if (editable != null) {
                    secondaryFacility = (Facility) editable;
                    // The diff source is taken before the new values are written below.
                    jsonDiff = new JsonDiff(secondaryFacility, "Facility");

                } else {
                    secondaryFacility = realm.createObject(Facility.class, UUID.randomUUID().toString());
                }

                secondaryFacility.name = data.get("name").toString();
                secondaryFacility.company = worker.company;
                // This is set on every save, edits included, so any facility saved here ends up
                // flagged as secondary.
                secondaryFacility.is_secondary_facility = true;
                realm.commitTransaction();

                // This runs after commit, so the diff's after-state holds the written fields.
                jsonDiff.setObjectAfter(secondaryFacility);

                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();
            }
        };
    }
}
