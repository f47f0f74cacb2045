/*
 * Lists work objects and saves the simple form, address field included, as a Workobject. A save
 * edits the current editable object or creates one keyed by a random UUID. It fills the name, the
 * address, a fixed category, the is_agrifield flag and the company in one Realm transaction. It
 * then passes a JsonDiff with the worker to MutationRequestManager and rebuilds the list.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.WorkobjectCategory;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.WorkobjectListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class WorkobjectListActivity extends DefaultListActivity {

    public static final String TAG = "WorkobjectListActivity";

    @Override
    public String getListTitleString() {
        return getString(R.string.workobject);
    }

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // The builder is created once for the logged-in worker and reused on later calls.
        if (this.entityListBuilder == null) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            this.entityListBuilder = new WorkobjectListBuilder(worker);
        }

        return this.entityListBuilder;
    }

    @Override
    public SimpleFormFragment.OnSaveListener getOnSaveListener() {
        return new SimpleFormFragment.OnSaveListener() {
            @Override
            public void onSave(Map data) {
                JsonDiff jsonDiff = new JsonDiff("Workobject");

                Worker worker = SessionManager.getInstance().getActiveWorker();
                Realm realm = WeldevelApp.getRealm();

                // The category is looked up before the transaction starts; Realm's findFirst
                // returns null when no category has id 7, and that null is then stored as the
                // category.
                WorkobjectCategory workobjectCategory = WeldevelApp.getRealm().where(WorkobjectCategory.class)
                        .equalTo("id", 7).findFirst();

                realm.beginTransaction();
                Workobject workobject;
                if (editable != null) {
                    workobject = (Workobject) editable;
                    // The diff is made from the object before the assignments below change it.
                    jsonDiff = new JsonDiff(workobject, "Workobject");
                } else {
                    workobject = realm.createObject(Workobject.class, UUID.randomUUID().toString());
                }

                workobject.name = data.get("name").toString();
                // This needs an address entry in the map, which the form adds only while its
                // address field is visible; getFormType returning 2 is what shows that field.
                workobject.location_address = data.get("address").toString();
                workobject.workobject_category = workobjectCategory;
                workobject.is_agrifield = false;
                workobject.company = worker.company;

                LogHelper.d(TAG, "address=" + data.get("address").toString());
                realm.commitTransaction();

                jsonDiff.setObjectAfter(workobject);

                MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

                setListView();
            }
        };
    }

    /**
     * Type 2 makes the simple form show its address field.
     */
    @Override
    public int getFormType() {
        return 2;
    }
}
