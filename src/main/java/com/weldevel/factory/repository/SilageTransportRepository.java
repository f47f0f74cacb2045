/*
 * Serves Realm queries for the silage transports of one worker: lookup by uuid, a list of finished
 * transports newest first, and a draft created on demand. getOrCreateDraft looks for an existing
 * draft and creates one only when none is found. getList leaves drafts out of its result.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.SilageTransport;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SilageTransportRepository extends AbstractBaseRepository<SilageTransport> {

    public static String TAG = "SilageTransportRepository";

    public SilageTransportRepository(Worker worker) {
        super(worker);
    }

    @Override
    public SilageTransport getByUuid(String uuid) {
        return WeldevelApp.getRealm().where(SilageTransport.class).equalTo("uuid", uuid)
                .findFirst();
    }

    /**
     * Keeps only entries that are not deleted, archived or drafts, sorted by
     * transport_time_timestamp descending. The list holds the managed objects from the query, not
     * copies.
     */
    public List<SilageTransport> getList(){
        List<SilageTransport> trList = new ArrayList<>();
        RealmResults<SilageTransport> st =  WeldevelApp.getRealm().where(SilageTransport.class)
                .equalTo("worker.uuid", this.worker.getUuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft",false)
                .sort("transport_time_timestamp", Sort.DESCENDING)
                .findAll();
        for (SilageTransport itr: st) {
            if (itr.getIsDraft()) {
                trList.add(0,itr);
            } else {
                trList.add(itr);
            }
        }
        return trList;
    }

    /**
     * Reuses the first draft flagged for this worker. Otherwise it creates one inside its own
     * transaction, keyed by a random UUID and bound to the worker. The returned object is managed,
     * so callers must edit it inside a transaction.
     */
    @Override
    public SilageTransport getOrCreateDraft(){
        LogHelper.d(TAG, "getOrCreateDraft()");
        Realm realm = WeldevelApp.getRealm();

        SilageTransport draft = realm.where(SilageTransport.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", this.worker.getUuid())
                .findFirst();

        if (draft == null) {
            realm.beginTransaction();
            draft = realm.createObject(SilageTransport.class, UUID.randomUUID().toString());
            draft.setWorker(worker);
            draft.setIsDraft(true);
            realm.commitTransaction();
        }

        LogHelper.d(TAG, "getOrCreateDraft(), fuel transportCase UUID=" + draft.getUuid());
        return draft;
    }

}
