/*
 * Lists maintenance units and saves the name form for them. The list comes from a
 * MaintenanceUnitListBuilder made for the logged-in worker. A save writes the name and the active
 * worker's company into a new or edited MaintenanceUnit inside one Realm transaction. After the
 * commit it broadcasts the change as a JsonDiff mutation request, and the list view is restored
 * last.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.MaintenanceUnitListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class MaintenanceUnitListActivity extends DefaultListActivity {

    public static final String TAG = "MaintenanceUnitListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // Created on first use and kept in the inherited field, so later calls share one builder.
        if (entityListBuilder == null) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new MaintenanceUnitListBuilder(loggedWorker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString()
    {
        return getString(R.string.maintenance_unit);
    }


    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener(){

        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map attributeList) {


                // New units keep this type-only diff; for an edit it is replaced below with a diff
                // built from the unit before its fields change.
                JsonDiff jsonDiff = new JsonDiff("MaintenanceUnit");

                Worker worker = SessionManager.getInstance().getActiveWorker();

                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();


                MaintenanceUnit maintenanceUnit;
                if (editable != null) {
                    maintenanceUnit = (MaintenanceUnit) editable;
                    jsonDiff = new JsonDiff(maintenanceUnit, "MaintenanceUnit");
                } else {
                    // createObject must run inside the transaction begun above, and the random
                    // UUID string becomes the new row's primary key.
                    maintenanceUnit = realm.createObject(MaintenanceUnit.class, UUID.randomUUID().toString());
                }

                // The attribute map must supply "name", and the company is always reset to the
                // active worker's, even on edits.
                maintenanceUnit.setName(attributeList.get("name").toString());
                maintenanceUnit.setCompany(worker.getCompany());

                realm.commitTransaction();

                LogHelper.d(TAG, "saving MaintenanceUnit ...");
                // The after-object is attached only once the commit has finished, so the request
                // describes the saved unit.
                jsonDiff.setObjectAfter(maintenanceUnit);
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();

            return;
            }
        };
    }
}
