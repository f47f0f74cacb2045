/*
 * Lists cost accounts and saves the one-field form for them. getEntityListBuilder gives the
 * inherited list screen a CostAccountListBuilder for the logged-in worker. The save listener
 * writes the form's name into a new or existing CostAccount inside a Realm transaction. It then
 * broadcasts the change as a mutation request built from a JsonDiff and redraws the list view
 * last.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.CostAccountListBuilder;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class CostAccountListActivity extends DefaultListActivity {

    public static final String TAG = "CostAccountListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // The builder is created lazily on the first call and kept in the inherited field, so
        // later calls return the same instance and the worker is read only once.
        if (entityListBuilder == null) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new CostAccountListBuilder(loggedWorker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString() {
        return getString(R.string.costaccount);
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener(){

        return new SimpleFormFragment.OnSaveListener() {

            @Override
            public void onSave(Map attributeList) {

                // This type-only diff is what the new-object path keeps; the edit path replaces it
                // with a diff given the existing object before any setter changes it.
                JsonDiff jsonDiff = new JsonDiff("CostAccount");

                Worker worker = SessionManager.getInstance().getActiveWorker();

                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();


                CostAccount costAccount;
                if (editable != null) {
                    costAccount = (CostAccount) editable;
                    jsonDiff = new JsonDiff(costAccount, "CostAccount");
                } else {
                    // Realm only allows createObject inside an open write transaction; the random
                    // UUID string becomes the new row's primary key.
                    costAccount = realm.createObject(CostAccount.class, UUID.randomUUID().toString());
                }

                // The form must hold a "name" entry, and the company always comes from the active
                // worker, on edits as well as on creates.
                costAccount.setName(attributeList.get("name").toString());
                costAccount.setCompany(worker.getCompany());

                realm.commitTransaction();

                // The after-state is attached only once the commit has finished, so the broadcast
                // request carries the saved values.
                jsonDiff.setObjectAfter(costAccount);
                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();

                return;
            }
        };
    }
}
