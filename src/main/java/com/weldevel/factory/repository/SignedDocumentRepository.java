/*
 * Manages signed documents in Realm for one worker. It looks them up by uuid, keeps a draft per
 * worker, fills a draft with a Workdone summary, lists documents with drafts first, and saves and
 * broadcasts a finished document as a mutation request. saveAndBroadcast clears the draft flag. If
 * the saved object carries the draft's uuid, copyToRealmOrUpdate overwrites the stored draft, so
 * the next getOrCreateDraft call creates a fresh one. Every write runs in an explicit transaction
 * on the Realm returned by WeldevelApp.getRealm().
 */
package com.weldevel.factory.repository;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.SigningSettings;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.manager.MutationRequestManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SignedDocumentRepository extends AbstractBaseRepository<SignedDocument> {

    public static String TAG = "SignedDocumentRepository";

    public SignedDocumentRepository(Worker worker) {
        super(worker);
    }

    @Override
    public SignedDocument getByUuid(String uuid) {
        return WeldevelApp.getRealm().where(SignedDocument.class).equalTo("uuid", uuid)
                .findFirst();
    }


    /**
     * Delegates with a SigningSettings built from null.
     */
    public SignedDocument getOrCreateDraft(Workdone workdone){
        return getOrCreateDraft(workdone, new SigningSettings(null));
    }

    /**
     * The draft is fetched first because getOrCreateDraft() may open and commit its own
     * transaction, and Realm does not allow nested transactions. The content is rebuilt from the
     * workdone on every call, newline-separated, replacing whatever the draft held.
     */
    public SignedDocument getOrCreateDraft(Workdone workdone, SigningSettings signingSettings){
        SignedDocument doc = getOrCreateDraft();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        doc.setEntityName("Workdone");
        doc.setRelatedUuidStr(workdone.getUuid());
        doc.setContent(SummaryBuilder.getFullSummary(workdone, "\n", signingSettings));
        realm.commitTransaction();
        return doc;
    }

    @Override
    public SignedDocument getOrCreateDraft(){
        LogHelper.d(TAG, "getOrCreateDraft()");
        Realm realm = WeldevelApp.getRealm();

        // Takes the first draft flagged for this worker, so the method relies on at most one such
        // draft existing.
        SignedDocument draft = realm.where(SignedDocument.class)
                .equalTo("is_draft", true)
                .equalTo("worker.uuid", this.worker.getUuid())
                .findFirst();

        if (draft == null) {
            realm.beginTransaction();
            // The random UUID string is the primary key of the new managed object.
            draft = realm.createObject(SignedDocument.class, UUID.randomUUID().toString());
            draft.setWorker(worker);
            draft.setIsDraft(true);
            realm.commitTransaction();
        }

        LogHelper.d(TAG, "getOrCreateDraft(), fuel filling UUID=" + draft.getUuid());
        return draft;
    }


    /**
     * copyFromRealm returns a detached copy that can be edited outside a transaction. Its changes
     * reach the database only when written back, for example through saveAndBroadcast.
     */
    public SignedDocument unbind(SignedDocument doc){
        SignedDocument unbound = WeldevelApp.getRealm().copyFromRealm(doc);
        return unbound;
    }

    public List<SignedDocument> getList() {
        List<SignedDocument> documentList = new ArrayList<>();
        RealmResults<SignedDocument> documents =  WeldevelApp.getRealm().where(SignedDocument.class)
                .equalTo("worker.uuid", this.worker.getUuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .sort("signing_time_timestamp", Sort.DESCENDING)
                .findAll();
        // Drafts are inserted at index 0, so any draft comes before the non-drafts, which keep the
        // descending signing-time order.
        for (SignedDocument document: documents) {
            if (document.getIsDraft()) {
                documentList.add(0,document);
            } else {
                documentList.add(document);
            }

        }
        return documentList;
    }

    /**
     * The setters run before the transaction opens, so the argument must be an unmanaged object;
     * Realm rejects field writes on managed objects outside a transaction. The managed copy
     * returned by copyToRealmOrUpdate, not the argument, becomes the diff's after-state and
     * supplies the worker for the broadcast.
     */
    public void saveAndBroadcast(SignedDocument signedDocument) {
        signedDocument.setWorker(this.worker);
        signedDocument.setIsDraft(false);
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        SignedDocument inserted = realm.copyToRealmOrUpdate(signedDocument);
        realm.commitTransaction();

        JsonDiff diff = new JsonDiff("SignedDocument");
        diff.setObjectAfter(inserted);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, inserted.getWorker());
        LogHelper.d(TAG, "signed ...");
    }
}
