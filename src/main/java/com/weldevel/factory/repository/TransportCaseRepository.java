/*
 * Serves Realm queries for one worker's transport cases: lookup by uuid, a draft created when none
 * exists, and a newest-first list of finished cases. The draft and the list share the worker
 * filter, while the list excludes drafts, deleted and archived entries. All reads and writes go
 * through the Realm from WeldevelApp.getRealm().
 */
package com.weldevel.factory.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransportCaseRepository extends AbstractBaseRepository<TransportCase> {

    public static String TAG = "TransportCaseRepository";

    public TransportCaseRepository(Worker worker) {
        super(worker);
    }

    @Override
    public TransportCase getByUuid(String uuid) {
        return WeldevelApp.getRealm().where(TransportCase.class).equalTo("uuid", uuid)
                .findFirst();
    }

    /**
     * Returns the first draft flagged for this worker, or creates one in a separate transaction
     * with a random UUID primary key. The result is a managed object, so any change to it needs an
     * open transaction.
     */
    @Override
    public TransportCase getOrCreateDraft(){
        LogHelper.d(TAG, "getOrCreateDraft()");
        Realm realm = WeldevelApp.getRealm();

        TransportCase draft = realm.where(TransportCase.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", this.worker.getUuid())
                .findFirst();

        if (draft == null) {
            realm.beginTransaction();
            draft = realm.createObject(TransportCase.class, UUID.randomUUID().toString());
            draft.setWorker(worker);
            draft.setIsDraft(true);
            realm.commitTransaction();
        }

        LogHelper.d(TAG, "getOrCreateDraft(), fuel transportCase UUID=" + draft.getUuid());
        return draft;
    }

    /**
     * Filters out deleted, archived and draft cases and orders them by transport_time_timestamp,
     * latest first. The returned ArrayList holds managed objects, so they stay tied to the Realm
     * they came from.
     */
    public List<TransportCase> getList() {
        List<TransportCase> caseList = new ArrayList<>();
        RealmResults<TransportCase> cases =  WeldevelApp.getRealm().where(TransportCase.class)
                .equalTo("worker.uuid", this.worker.getUuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft",false)
                .sort("transport_time_timestamp", Sort.DESCENDING)
                .findAll();
        for (TransportCase tc: cases) {
            if (tc.getIsDraft()) {
                caseList.add(0,tc);
            } else {
                caseList.add(tc);
            }
        }
        return caseList;
    }


}
