/*
 * Lists agrifields for the logged-in worker and saves form input as Workobject records flagged as
 * agrifields. The save listener edits the selected object or creates a new one inside a Realm
 * transaction. It then hands a JsonDiff of the change to MutationRequestManager and reloads the
 * list.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.factory.R;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.classes.listbuilder.AgrifieldListBuilder;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.manager.MutationRequestManager;
import com.weldevel.factory.manager.SessionManager;

import io.realm.Realm;

import java.util.Map;
import java.util.UUID;

public class AgrifieldListActivity extends DefaultListActivity {
	public static final String TAG = "WorkobjectListActivity";

	@Override
	public EntityListBuilder getEntityListBuilder() {
		// Built once on first request and cached in the inherited field, so a later change of
		// worker does not rebuild it.
		if (entityListBuilder == null){
			Worker worker = SessionManager.getInstance().getLoggedWorker();
			entityListBuilder = new AgrifieldListBuilder(worker);
		}
		return entityListBuilder;
	}

	@Override
	public String getListTitleString() {
		return getString(R.string.agrifield);
	}

	@Override
	public SimpleFormFragment.OnSaveListener getOnSaveListener() {
		return new SimpleFormFragment.OnSaveListener() {
			@Override
			public void onSave(Map data) {

				// Default diff for a new object; it is replaced below when an existing object is
				// edited.
				JsonDiff jsonDiff = new JsonDiff("Workobject");
				Worker worker = SessionManager.getInstance().getActiveWorker();
				Realm realm = WeldevelApp.getRealm();
				realm.beginTransaction();
				Workobject workobject;
				if (editable != null) {
					workobject = (Workobject)editable;
					// Built from the object before any setter runs, so it receives the unedited
					// workobject.
					jsonDiff = new JsonDiff(workobject, "Workobject");
				} else {
					// A random UUID string becomes the new object's primary key.
					workobject = realm.createObject(Workobject.class, UUID.randomUUID().toString());
				}
				workobject.setName((data.get("name")).toString());
				workobject.setCompany(worker.getCompany());
				workobject.is_agrifield = true;
				realm.commitTransaction();

				// Called after commit, so the diff receives the object with its new name, company
				// and agrifield flag.
				jsonDiff.setObjectAfter(workobject);
				MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);

				// Rebuilds the list so the saved object appears.
				AgrifieldListActivity.this.setListView();
			}
		};
	}

}
