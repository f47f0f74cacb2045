/*
 * Manages photo file items in the application Realm: each worker has at most one draft Fileitem
 * found through the worker uuid and the draft flag, which createDraft reuses or creates and then
 * points at a photo file. saveAndBroadcast stores a file item, attaches it to a Workdone through a
 * new WorkdonePicture, and hands JSON diffs of both the file item and the workdone to
 * MutationRequestManager under the logged-in worker. A single instance is created lazily by
 * getInstance.
 */
package com.weldevel.factory.manager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkdonePicture;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;

import io.realm.Realm;

import java.io.File;
import java.util.UUID;

public class FileitemManager {

    public static final String TAG = "FileitemManager";
    private static FileitemManager instance;

    private FileitemManager() {
    }

    public static FileitemManager getInstance() {
        if (instance == null) {
            FileitemManager.instance = new FileitemManager();
        }
        return FileitemManager.instance;
    }

    /**
     * Returns null when the worker has no Fileitem flagged as draft.
     */
    public Fileitem getDraft(Worker worker) {
        LogHelper.d(TAG, "photoFile ... accessing getDraft ");
        Fileitem fileitem = WeldevelApp.getRealm().where(Fileitem.class).equalTo("worker.uuid", worker.getUuid()).equalTo("is_draft",true).findFirst();
        LogHelper.d(TAG, "photoFile ... accessing getDraft, fileitem= " + fileitem);
        return fileitem;

    }

    /**
     * An existing draft is reused, so a later call overwrites its stored path rather than adding a
     * second draft for the same worker.
     */
    public Fileitem createDraft(File photoFile, Worker worker) {
        LogHelper.d(TAG, "photoFile ... accessing createDraft ");
        Realm realm = WeldevelApp.getRealm();
        Fileitem fileitem = WeldevelApp.getRealm().where(Fileitem.class).equalTo("worker.uuid", worker.getUuid()).equalTo("is_draft",true).findFirst();

        if (fileitem == null) {
            // A new draft gets a random UUID key and takes the worker's company.
            realm.beginTransaction();
            fileitem = realm.createObject(Fileitem.class, UUID.randomUUID().toString());
            fileitem.setWorker(worker);
            fileitem.setCompany(worker.getCompany());
            fileitem.setIs_draft(true);
            realm.commitTransaction();
        }

        // Runs for both new and reused drafts, setting the draft flag again and recording the
        // absolute path of the given photo file.
        realm.beginTransaction();
        fileitem.setIs_draft(true);
        fileitem.setDevice_absolute_path(photoFile.getAbsolutePath());
        realm.commitTransaction();
        return fileitem;
    }

    public void saveAndBroadcast(Fileitem fileitem, Workdone workdone)  {



        // Built before the transaction modifies the workdone, while its after state is set once
        // the commit is done.
        JsonDiff workdoneDiff = new JsonDiff(workdone, "Workdone");

        Realm realm = WeldevelApp.getRealm();
        Worker session_worker = SessionManager.getInstance().getLoggedWorker();

        realm.beginTransaction();



        // copyToRealmOrUpdate inserts or updates by primary key and returns the managed copy;
        // reassigning it means the picture links to the stored object.
        fileitem = realm.copyToRealmOrUpdate(fileitem);
        // This diff gets only an after state, unlike the workdone diff.
        JsonDiff fileitemDiff = new JsonDiff("Fileitem");

        // Each save creates a new picture with a random UUID that records the workdone uuid, the
        // file item and the file item's company, then appends it to the workdone's picture list.
        WorkdonePicture workdonePicture = realm.createObject(WorkdonePicture.class, UUID.randomUUID().toString());
        workdonePicture.setWorkdone_uuid(workdone.getUuid());
        workdonePicture.setFileitem(fileitem);
        workdonePicture.setCompany(fileitem.getCompany());
        workdone.getWorkdone_pictures().add(workdonePicture);


        realm.commitTransaction();
        fileitemDiff.setObjectAfter(fileitem);
        workdoneDiff.setObjectAfter(workdone);
        // The file item mutation is broadcast before the workdone mutation, both for the worker
        // logged in when the method started.
        MutationRequestManager mutationRequestManager = MutationRequestManager.getInstance();
        mutationRequestManager.createAndBroadcastMutationRequest(fileitemDiff, session_worker);
        mutationRequestManager.createAndBroadcastMutationRequest(workdoneDiff, session_worker);

    }

}
