/*
 * Lists main facilities and saves the name form for them. The list comes from a
 * MainFacilityListBuilder made for the logged-in worker. A save writes the name and the active
 * worker's company into a new or edited Facility, flags it as a main facility and commits the
 * Realm transaction. It then broadcasts a JsonDiff mutation request before returning to the list
 * view.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.MainFacilityListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class MainFacilityListActivity extends DefaultListActivity {

    public static final String TAG = "MainFacilityListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // Lazily created and cached, so the logged-in worker is read only on the first call.
        if (entityListBuilder == null) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new MainFacilityListBuilder(loggedWorker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString()
    {
        return getString(R.string.main_facility);
    }


    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener(){

        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map attributeList) {

                // Creates keep this type-only diff; edits replace it with a diff built from the
                // facility before the setters below run.
                JsonDiff jsonDiff = new JsonDiff("Facility");

                Worker worker = SessionManager.getInstance().getActiveWorker();

                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();

                Facility facility;
                if (editable != null) {
                    facility = (Facility) editable;
                    jsonDiff = new JsonDiff(facility, "Facility");
                } else {
                    // The primary key is a new random UUID string, and Realm requires this call
                    // inside the open transaction.
                    facility = realm.createObject(Facility.class, UUID.randomUUID().toString());
                }

                // The form map must contain "name"; the company is overwritten from the active
                // worker on every save.
                facility.setName(attributeList.get("name").toString());
                facility.setCompany(worker.getCompany());
                // Every save through this screen marks the facility as main, including edits of an
                // existing facility.
                facility.setIsMainFacility(true);

                realm.commitTransaction();

                // The after-state is set only after the commit, so the broadcast uses the stored
                // values.
                jsonDiff.setObjectAfter(facility);
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();

                return;
            }
        };

    }
}
