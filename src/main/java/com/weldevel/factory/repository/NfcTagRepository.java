/*
 * Stores and queries one worker's NFC tag records in Realm. getActiveByTagId resolves a tag id,
 * getList lists the worker's tags newest first, save upserts a tag, and setDeleted flips the
 * soft-delete flag, broadcasting a change record when deleting.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.manager.MutationRequestManager;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class NfcTagRepository extends AbstractBaseRepository {

    public static String TAG = "NfcTagRepository";


    public NfcTagRepository(Worker worker) {
        super(worker);
    }

    @Override
    public NfcTag getByUuid(String uuid) {

        return WeldevelApp.getRealm()
                .where(NfcTag.class)
                .equalTo("uuid", uuid)
                .findFirst();

    }

    /**
     * Matches tag_id rather than uuid and skips deleted tags and other workers' tags; returns null
     * when nothing matches.
     */
    public NfcTag getActiveByTagId(String tagId) {
        return WeldevelApp.getRealm()
                .where(NfcTag.class)
                .equalTo("tag_id", tagId)
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .findFirst();
    }

    public void save(NfcTag nfcTag) {
        Realm realm = WeldevelApp.getRealm();

        realm.beginTransaction();
        // Inserts or overwrites by primary key, so the argument may be a detached object.
        realm.copyToRealmOrUpdate(nfcTag);
        realm.commitTransaction();
    }

    public List<NfcTag> getList()
    {


        List<NfcTag> rows = new ArrayList<>();

        List<NfcTag> dbRows = WeldevelApp.getRealm()
                .where(NfcTag.class)
                .equalTo("worker.uuid", worker.realmGet$uuid())
                .equalTo("is_deleted", false)
                .sort("created_at_timestamp", Sort.DESCENDING)
                .findAll();

        for (NfcTag row : dbRows) {
            rows.add(row);
        }

        return rows;

    }

    /**
     * The diff captures the tag before the flag changes and again after the commit, then goes out
     * through MutationRequestManager; restoring with false only writes the flag. The tag must be a
     * managed object, since the flag is set on it inside the transaction.
     */
    public void setDeleted(NfcTag nfcTag, boolean isDeleted) {

        JsonDiff jsonDiff = null;
        if (isDeleted) {
            jsonDiff = new JsonDiff(nfcTag, "NfcTag");
        }

        Realm realm = WeldevelApp.getRealm();

        realm.beginTransaction();

        nfcTag.realmSet$is_deleted(isDeleted);

        realm.commitTransaction();

        if (isDeleted && jsonDiff != null) {
            jsonDiff.setObjectAfter(nfcTag);
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
        }
    }
}
