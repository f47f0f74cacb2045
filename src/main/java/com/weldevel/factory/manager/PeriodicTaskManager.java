/*
 * Runs a throttled background sync over a Realm database. A call records a new sync timestamp,
 * re-broadcasts the stored mutation requests that have a worker, and uploads pending photo files
 * through SyncManager. It then starts an incremental sync for the company worker. It also writes
 * and looks up notification ledger entries, so callers can tell whether a notification of a given
 * type for a given entity was already recorded. getInstance hands out one shared instance and
 * replaces its Realm on each call. Every query and transaction here goes through getRealm, which
 * returns that Realm field.
 */
package com.weldevel.factory.manager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.NotificationLedgerItem;
import com.weldevel.core.model.SystemProperties;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.WeldevelBaseActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

public class PeriodicTaskManager {

    public static final String TAG = "PeriodicTaskManager";

    /**
     * Realm behind every query and transaction in this class. It is set by setRealm or
     * getInstance, or opened lazily by getRealm when null.
     */
    protected Realm realm;
    /**
     * Read by isCloseRealmAfterRun and by the sync-finish listener in executePeriodicSync; changed
     * only through setCloseRealmAfterRun.
     */
    private boolean closeRealmAfterRun = false;


    private static PeriodicTaskManager instance;



    private PeriodicTaskManager(){ }

    public PeriodicTaskManager(Realm realm) {
        setRealm(realm);
    }

    /**
     * Opens a new Realm only when none is set, so repeated calls within one run return the same
     * instance.
     */
    public Realm getRealm() {
        if(realm == null)
            realm = RealmForWeldevel.getRealmNewInstance();

        return realm;
    }

    /**
     * Falls back to the app-wide Realm from WeldevelApp without storing it in the field.
     */
    public Realm getRealmOld() {
        if(this.realm != null) return this.realm;
        return WeldevelApp.getRealm();
    }


    public void setRealm(Realm realm){
        this.realm = realm;
    }



    /**
     * Returns the shared instance with the given Realm set on it, in place of the one getInstance
     * opened.
     */
    public static PeriodicTaskManager getInstance(Realm realm) {

        PeriodicTaskManager periodicTaskManager = PeriodicTaskManager.getInstance();
        // getInstance() has just attached a freshly opened Realm; it is closed here before being
        // replaced, so only the caller's Realm stays attached and the caller keeps ownership of
        // it.
        periodicTaskManager.getRealm().close();
        periodicTaskManager.setRealm(realm);
        return periodicTaskManager;
    }

    /*
     * Initialize object. If does not exist already, create
     */
    public static PeriodicTaskManager getInstance() {

        if(instance == null){
            instance = new PeriodicTaskManager();
        }

        // always hand out a fresh Realm instance
        instance.setRealm(RealmForWeldevel.getRealmNewInstance());

        // Every call replaces the Realm, including one set earlier through getInstance(Realm), so
        // all holders of the instance share whichever Realm was set last.
        return instance;
    }



    /*
        Main periodic sync; skipped when the last sync was less than 60 seconds ago
     */
    public void executePeriodicSync() {

        long threadId = Thread.currentThread().getId();
        final String prefix = "threadId=" + threadId + "";
        LogHelper.d(TAG, prefix);

        // compare the last sync timestamp with the current time
        SystemProperties systemProperties = DeviceAndSystemManager.getInstance(getRealm()).getSystemProperties();
        // Example: a last sync at 1000 and a current time of 1045 give 45, and the method returns;
        // at 1060 the result is 60, and a new sync starts.
        int amountSeconds = TimeUtils.getCurrentTimestamp() - systemProperties.getLast_sync_timestamp();

        if(amountSeconds < 60) // seconds
        {
            LogHelper.d("PeriodicTaskManager", "sync status: last is made " + amountSeconds + " seconds ago, "+"no sync");
            return;
        }

        LogHelper.d("PeriodicTaskManager", "sync status: last is made " + amountSeconds + " seconds ago, "+"start new");

        // The timestamp is committed before any broadcast or upload starts, so a call within the
        // next 60 seconds returns early whatever happens later in this run.
        Realm realmLocal = getRealm();
        realmLocal.beginTransaction();
        systemProperties.setLast_sync_timestamp(TimeUtils.getCurrentTimestamp());
        realmLocal.commitTransaction();

        // Selects the mutation requests whose id field is 0, ordered oldest first by
        // created_at_timestamp.
        RealmResults<MutationRequest> results = getRealm().where(MutationRequest.class)
                .equalTo("id", 0)
                .findAll()
                .sort("created_at_timestamp");

        // One MutationRequestManager bound to this Realm is reused for every request in the loop.
        final MutationRequestManager mutationRequestManager = MutationRequestManager.getInstance(getRealm());
        for (MutationRequest nextMutationRequest : results) {

            if( nextMutationRequest.getWorker() == null )
            {
                // just skip it, a request without a worker cannot be broadcast
                continue;
            }

            LogHelper.d("PeriodicTaskManager", "broadcasting MutationRequest ... " + nextMutationRequest.getUuid());

            mutationRequestManager.broadcastMutationRequest(nextMutationRequest);
            LogHelper.d("PeriodicTaskManager", ".. broadcast done ");
        }


        SessionManager.getInstance(getRealm()).getLoggedWorker();
        // The incremental sync below runs for this company worker; a null worker only skips the
        // log line and is still passed to executeIncrementalSync.
        Worker worker = DeviceAndSystemManager.getInstance().getCompanyWorker();

        if( worker != null ) {
            LogHelper.d("PeriodicTaskManager", "SyncWorker ... worker = " + worker.getUsername());
        }


        WeldevelBaseActivity.WeldevelAction action = new WeldevelBaseActivity.WeldevelAction() {
            @Override
            public void success() {
            }

            @Override
            public void failure() {
            }
        };




        // The SyncManager shares this manager's Realm, so the Fileitem rows below are read from
        // the same instance it works on.
        SyncManager syncManager = new SyncManager(getRealm());
        syncManager.setWeldevelActionCallback(action);

        // upload photos that have no storage path set yet
        RealmResults<Fileitem> fileitems = getRealm().where(Fileitem.class)
                .isNull("storage_path")
                .isNotNull("device_absolute_path")
                .equalTo("is_deleted", false)
                .sort("created_at_timestamp")
                .findAll()
                ;


        // The query yields non-deleted files that have a device path but no storage path, oldest
        // first; each one with a worker is passed to uploadFileitem together with its own worker.
        for (Fileitem nextFileitem : fileitems) {
            LogHelper.d("PeriodicTaskManager", "syncing photos, ... " + nextFileitem.getUuid());

            if( nextFileitem.getWorker() == null ) continue; // nothing can be done

            syncManager.uploadFileitem(nextFileitem, nextFileitem.getWorker());
        }


        // execute incremental sync
        syncManager.setSyncfinishListener(new SyncManager.SyncfinishListener() {

            @Override
            public void onSyncFinish() {
                boolean closeRealm = closeRealmAfterRun;

            }
        });
        // The incremental sync is started only after every upload call above has been issued.
        syncManager.executeIncrementalSync(worker);




        LogHelper.d("PeriodicTaskManager", "executePeriodicSync() ended ....");
    }

    public void executePeriodicNotificationCheck() {
        SessionManager.getInstance(getRealm()).getLoggedWorker();
    }

    /**
     * Each call creates a new row under a random UUID primary key, so repeated calls for the same
     * type and entity add duplicate rows rather than updating one.
     */
    public void storeNotificationLedgerItem(int notificationType, String targetEntityName, String targetEntityUuid){

        Realm realm = getRealm();
        realm.beginTransaction();
        NotificationLedgerItem notificationLedgerItem =
                realm.createObject(NotificationLedgerItem.class, UUID.randomUUID().toString());

        notificationLedgerItem.setNotification_type(notificationType);
        notificationLedgerItem.setTarget_entity_uuid(targetEntityUuid);
        notificationLedgerItem.setTarget_entity_name(targetEntityName);
        notificationLedgerItem.setSent_at_timestamp(TimeUtils.getCurrentTimestamp());

        realm.commitTransaction();

    }

    /**
     * Returns the first matching ledger row, or null from findFirst when nothing matches; callers
     * can use a non-null result to tell that the notification was already recorded.
     */
    public NotificationLedgerItem findNotificationLedgerItem(int notificationType, String targetEntityName, String targetEntityUuid){

        // in such cases we want only notification for on kind record,
        // we don't want to differentiate by entity
        if(targetEntityName == null && targetEntityUuid == null){
            // With both entity fields null, any row of this type matches, whichever entity it was
            // stored for.
            NotificationLedgerItem ledgerItem = getRealm().where(NotificationLedgerItem.class)
                    .equalTo("notification_type", notificationType)
                    .findFirst();

            return ledgerItem;
        }

        // finds the item recorded for the given type and entity
        NotificationLedgerItem ledgerItem = getRealm().where(NotificationLedgerItem.class)
                .equalTo("notification_type", notificationType)
                .equalTo("target_entity_uuid", targetEntityUuid)
                .equalTo("target_entity_name", targetEntityName)
                .findFirst();

        return ledgerItem;
    }

    public boolean isCloseRealmAfterRun() {
        return closeRealmAfterRun;
    }

    public void setCloseRealmAfterRun(boolean closeRealmAfterRun) {
        this.closeRealmAfterRun = closeRealmAfterRun;
    }
}
