package com.weldevel.factory.manager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.classes.JsonDiff;
import com.weldevel.factory.config.WeldevelConfig;
import com.weldevel.factory.event.OpenStartDialogEvent;
import com.weldevel.factory.event.OpenStopDialogEvent;
import com.weldevel.factory.event.WorkdoneStoppedEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton that creates, pauses and stops Workdone records. Each write commits its Realm
 * transaction first, then builds a JsonDiff from the stored object and broadcasts it as a mutation
 * request, so the diff always reflects what was committed.
 */
public class WorkdoneManager {

    private static WorkdoneManager instance;
    private Realm realm;

    public static String TAG = "WorkdoneManager";

    private WorkdoneManager() {


    }

    /**
     * Opens a new Realm once and keeps it; later calls return the same instance until setRealm
     * replaces it.
     */
    public Realm getRealm() {
        if(realm==null){
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }

    /**
     * Falls back to the app-wide Realm without storing it in this manager.
     */
    public Realm getRealmOld(){
        if(realm!=null)
            return realm;
        else
            return WeldevelApp.getRealm();
    }

    public void setRealm(Realm realm){
        this.realm = realm;
    }

    /**
     * The given Realm replaces the one held by the shared instance, so every later caller that
     * goes through getRealm uses it until it is replaced again.
     */
    public static WorkdoneManager getInstance(Realm realmInput) {
        WorkdoneManager instanceHere = getInstance();
        instanceHere.setRealm(realmInput);
        return instanceHere;
    }

    public static WorkdoneManager getInstance(){
        if(instance==null){
            instance = new WorkdoneManager();
        }
        return instance;
    }

    /**
     * Both bounds are strict, so work starting exactly at intStart or stopping exactly at intEnd
     * is skipped. An ongoing workdone has stop_timestamp 0, which is below any positive intEnd, so
     * it can be returned. Among matches, the earliest start wins.
     */
    public Workdone getFirstStartedWorkBetween(Worker worker, int intStart, int intEnd) {

        return getRealm().where(Workdone.class)
                .equalTo("worker.uuid", worker.uuid)
                .greaterThan("start_timestamp", intStart)
                .lessThan("stop_timestamp", intEnd)
                .sort("start_timestamp")
                .findFirst();
    }


    //stop_timestamp needs to be greater than potentialPrevious24, sorted by start_timestamp
    public Workdone getLastFinishedWorkdone(Worker worker, int intHours){

        int potentialPrevious24 = TimeUtils.getCurrentTimestamp()-intHours*60*60;

        LogHelper.d(TAG, "potential previous24 = " + potentialPrevious24);

        return getRealm().where(Workdone.class)
                .equalTo("worker.uuid", worker.uuid)
                .greaterThan("stop_timestamp", potentialPrevious24)
                .sort("start_timestamp", Sort.DESCENDING)
                .findFirst();
    }



    /***
     * Returns workdone object by Workdone.uuid value. Is also useful for
     * verifying if Workdone.uuid really does exist in device DB.
     *
     * @param uuid
     * @return workdone, or null if uuid is null or not found
     */
    public Workdone getWorkdoneByUuid(String uuid){
        if(uuid == null){
            return null;
        }
        return WeldevelApp.getRealm().where(Workdone.class).equalTo("uuid", uuid).findFirst();
    }


    /***
     * Method returns current logged worker's ongoing work that he/she have not yet stopped. Workdone is returned
     * only when stop_timestamp is 0. Workdone is also returned only if worker of workdone is same as logged worker.
     *
     * @return ongoingWorkdone
     */
    public Workdone getOngoing(){
        Worker worker = SessionManager.getInstance().getActiveWorker();

        return getOngoing(worker);
    }

    /**
     * Matches any unstopped workdone that has a worker and was recorded with this device's uuid.
     * There is no sort and no is_deleted filter, so with several matches any one of them may come
     * back.
     */
    public Workdone getFirstGpsMeasurableOngoing(){

        Workdone slaveWorkdone = WeldevelApp.getRealm().where(Workdone.class)
                .equalTo("stop_timestamp", 0)
                .isNotNull("worker")
                .equalTo("device_uuid", DeviceAndSystemManager.getInstance().getDeviceUUID())
                .findFirst();

        return slaveWorkdone;
    }

    /***
     * Method returns given worker's ongoing work that he/she have not yet stopped. Workdone is returned
     * only when stop_timestamp is 0 and it is not deleted.
     *
     * @param worker
     * @return ongoingWorkdone, or null if worker is null or nothing is ongoing
     */

    public Workdone getOngoing(Worker worker){


        Workdone ongoingWorkdone = null;

        if(worker!=null){

            LogHelper.d(TAG, "finding ongoing, worker uuid= " + worker.uuid);

            // With several unstopped workdones for the worker, the ascending sort returns the one
            // that started first.
            ongoingWorkdone = WeldevelApp.getRealm().where(Workdone.class)
                    .equalTo("worker.uuid", worker.uuid)
                    .equalTo("stop_timestamp", 0)
                    .equalTo("is_deleted", false)
                    .sort("start_timestamp", Sort.ASCENDING)
                    .findFirst();


            getRealm().where(Workdone.class).findAll();

            if(ongoingWorkdone!=null){
                LogHelper.d(TAG, "current ongoing = " + ongoingWorkdone.uuid);
            } else {
                LogHelper.d(TAG, "current ongoing is null ");
            }

            // TODO: check that slave is on same device as master worker. Needed in case we have multiple devices and multiple users.

        }

        return ongoingWorkdone;
    }


    public Workdone markAsDoneFrom(Worker worker, Planitem planitem){
        // The finished workdone takes its start and stop times from the planitem's planned
        // timestamps.
        return markAsDoneFrom(worker,planitem,planitem.planned_start_timestamp,planitem.planned_stop_timestamp);
    }

    /***
     * Creates a finished workdone from planitem with the given start and stop timestamps.
     * Planitem is linked to this workdone and marked as executed.
     * @param worker
     * @param planitem
     * @param start_timestamp
     * @param stop_timestamp
     * @return created workdone
     */
    public Workdone markAsDoneFrom(Worker worker, Planitem planitem, int start_timestamp, int stop_timestamp){

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();


        Workdone workDone;
        try {
            // Everything up to commitTransaction is written as one unit: the workdone, its material
            // usages and the planitem's executed flag.
            workDone = realmWeldevel.createObject(Workdone.class, UUID.randomUUID().toString());
            workDone.realmSet$worker(worker);
            workDone.realmSet$company(worker.company);
            workDone.realmSet$start_timestamp(start_timestamp);
            workDone.realmSet$stop_timestamp(stop_timestamp);
            workDone.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());

            /* copy planit values to workdone */
            workDone.cloneParameters(planitem);

            //duplicate material usages of planit and attach them to workdone. Calculate amount based on ratio.
            if (planitem.material_planned_usages != null) {
                for (MaterialPlannedUsage usage : planitem.material_planned_usages) {
                    if (usage.material != null) {
                        MaterialUsage linkedUsage = realmWeldevel.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                        linkedUsage.realmSet$amount(0.0);
                        linkedUsage.realmSet$is_derived(true);
                        linkedUsage.realmSet$ratio_per_hectare(usage.ratio_per_hectare);
                        linkedUsage.realmSet$workdone_uuid(workDone.uuid);
                        linkedUsage.realmSet$material(usage.material);

                        // Reads workobject from the new workdone, so cloneParameters has to run before
                        // this loop. Amount is not rounded here. For example, field_size 2.5 with
                        // ratio 40 gives 100.0. Without a workobject of positive size, or without a
                        // ratio, the amount stays 0.0.
                        if (workDone.realmGet$workobject() != null && workDone.realmGet$workobject().field_size != null && workDone.realmGet$workobject().field_size>0 && linkedUsage.ratio_per_hectare != null) {
                            double usageAmount = workDone.realmGet$workobject().field_size * linkedUsage.ratio_per_hectare;
                            linkedUsage.realmSet$amount( usageAmount );
                        }
                        workDone.material_usages.add(linkedUsage);
                    }
                }
            }//end if material_planned_usages!=null

            // Set inside the same transaction, so the planitem is never flagged executed without its
            // workdone also being stored.
            planitem.realmSet$is_executed(true);

            workDone.realmSet$planitem(planitem);

            realmWeldevel.commitTransaction();
        } catch (RuntimeException e) {
            // A failure while building leaves nothing half written, and the Realm free for the
            // next transaction.
            realmWeldevel.cancelTransaction();
            throw e;
        }

        LogHelper.d(TAG, "work started, ongoing worker.uuid = " + workDone.worker.uuid);

        // A JsonDiff with no before-state, so the whole new object is sent.
        JsonDiff jsonDiffWorkdone = new JsonDiff("Workdone");
        jsonDiffWorkdone.setObjectAfter(workDone);

        //Add to mutation request and broadcast.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, worker);
        // Code 3 is also used by addInstantWorkdone, which likewise creates an already-finished
        // workdone. Start paths pass 1 and stopWorkdone passes 2.
        requestLastLocationValues(workDone, WeldevelConfig.GPS_FOR_START_AND_STOP_POSITIONS);

        return workDone;

    }


    /***
     * Starts a new workdone for worker from planitem, beginning now. Planned material usages are copied to
     * the workdone and planitem is marked as executed.
     *
     * @param worker
     * @param planitem
     * @return started workdone
     */
    public Workdone startWorkdone(Worker worker, Planitem planitem){

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();


        Workdone workDone = realmWeldevel.createObject(Workdone.class, UUID.randomUUID().toString());
        workDone.realmSet$worker(worker);
        workDone.realmSet$company(worker.company);
        workDone.realmSet$start_timestamp(TimeUtils.getCurrentTimestamp());
        workDone.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());

        /* copy planit values to workdone */
        workDone.cloneParameters(planitem);


        //duplicate material usages of planit and attach them to workdone. Calculate amount based on ratio.
        if (planitem.material_planned_usages != null) {
            for (MaterialPlannedUsage usage : planitem.material_planned_usages) {
                if (usage.material != null) {
                    MaterialUsage linkedUsage = realmWeldevel.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                    double usageAmount = 0;

                    // Field size and ratio must both be positive for the amount to be derived from
                    // them.
                    if (planitem.realmGet$workobject() != null && planitem.realmGet$workobject().field_size != null && planitem.realmGet$workobject().field_size>0) {
                        if (usage.ratio_per_hectare != null && usage.ratio_per_hectare > 0) {
                            //field_size * ratio_per_hectare, rounded to two decimals
                            usageAmount = (double) Math.round((planitem.realmGet$workobject().field_size * usage.ratio_per_hectare) * 100) / 100;
                        }
                    }

                    // Falls back only when the derived amount is exactly 0. If the planned amount
                    // is null or not positive, the usage is stored with 0.
                    if(usageAmount==0 && usage.amount != null && usage.amount > 0) {
                        //no amount from ratio and field size, fall back to the planned amount.
                        //TODO: batched materials
                        //TODO: check if this is part of ongoing batch?
                        usageAmount = usage.amount;
                    }

                    linkedUsage.realmSet$amount(usageAmount);

                    linkedUsage.realmSet$is_derived(true);
                    linkedUsage.realmSet$ratio_per_hectare(usage.ratio_per_hectare);
                    linkedUsage.realmSet$workdone_uuid(workDone.uuid);
                    linkedUsage.realmSet$material(usage.material);
                    workDone.material_usages.add(linkedUsage);
                }
            }
        }//end if material_planned_usages!=null

        planitem.realmSet$is_executed(true);

        workDone.realmSet$planitem(planitem);

        realmWeldevel.commitTransaction();

        LogHelper.d(TAG, "work started, ongoing worker.uuid = " + workDone.worker.uuid);

        JsonDiff jsonDiffWorkdone = new JsonDiff("Workdone");
        jsonDiffWorkdone.setObjectAfter(workDone);

        //Add to mutation request and broadcast.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, worker);

        // Runs after commitTransaction because it opens its own transaction, and Realm does not
        // allow a nested beginTransaction on the same thread's instance.
        syncParameterBundleWithOngoing(workDone);

        requestLastLocationValues(workDone, WeldevelConfig.GPS_FOR_START_POSITION);

        // Posted last, so listeners see a workdone that is already committed and broadcast, with
        // the bundle already synced.
        EventBus.getDefault().post(new OpenStartDialogEvent(workDone));

        return workDone;
    }


    /**
     * Unlike the planitem variant, no material usages are created and nothing is marked executed
     * on the rosteritem.
     */
    public Workdone startWorkdone(Worker worker, Rosteritem rosteritem) {

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();


        Workdone workDone = realmWeldevel.createObject(Workdone.class, UUID.randomUUID().toString());
        workDone.realmSet$worker(worker);
        workDone.realmSet$company(worker.company);
        workDone.realmSet$start_timestamp(TimeUtils.getCurrentTimestamp());
        workDone.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());

        /* copy rosteritem values to workdone */
        workDone.cloneParameters(rosteritem);


        realmWeldevel.commitTransaction();

        LogHelper.d(TAG, "work started, ongoing worker.uuid = " + workDone.worker.uuid);

        JsonDiff jsonDiffWorkdone = new JsonDiff("Workdone");
        jsonDiffWorkdone.setObjectAfter(workDone);

        //Add to mutation request and broadcast.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, worker);

        syncParameterBundleWithOngoing(workDone);

        requestLastLocationValues(workDone, WeldevelConfig.GPS_FOR_START_POSITION);

        EventBus.getDefault().post(new OpenStartDialogEvent(workDone));

        return workDone;
    }

    /**
     * Copies the given workdone's parameters and materials into a new, separately started
     * workdone. Each copied usage starts with amount 0.0 instead of the source amount. The source
     * workdone itself is not modified.
     */
    public Workdone startWorkdone(Worker worker, Workdone workdone){

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();


        Workdone workDone = realmWeldevel.createObject(Workdone.class, UUID.randomUUID().toString());
        workDone.realmSet$worker(worker);
        workDone.realmSet$company(worker.company);
        workDone.realmSet$start_timestamp(TimeUtils.getCurrentTimestamp());
        workDone.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());

        /* copy values of the given workdone */
        workDone.cloneParameters(workdone);


        //duplicate material usages of the given workdone and attach them to the new one, amounts start at 0.
        if (workdone.material_usages != null) {
            for (MaterialUsage usage : workdone.material_usages) {
                if (usage.material != null) {
                    MaterialUsage linkedUsage = realmWeldevel.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                    LogHelper.d(TAG, "materialUsage.uuid="+linkedUsage.uuid);
                    linkedUsage.realmSet$amount(0.0);
                    linkedUsage.realmSet$is_derived(true);
                    linkedUsage.realmSet$ratio_per_hectare(usage.ratio_per_hectare);
                    linkedUsage.realmSet$workdone_uuid(workDone.uuid);
                    linkedUsage.realmSet$material(usage.material);

                    workDone.material_usages.add(linkedUsage);
                }
            }
        }

        realmWeldevel.commitTransaction();

        LogHelper.d(TAG, "work started, ongoing worker.uuid = " + workDone.worker.uuid);

        JsonDiff jsonDiffWorkdone = new JsonDiff("Workdone");
        jsonDiffWorkdone.setObjectAfter(workDone);

        //Add to mutation request and broadcast.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, worker);

        syncParameterBundleWithOngoing(workDone);

        requestLastLocationValues(workDone, WeldevelConfig.GPS_FOR_START_POSITION);

        EventBus.getDefault().post(new OpenStartDialogEvent(workDone));


        return workDone;
    }

    public Workdone startPause(Workdone workdoneOngoing) {
        // The diff is taken before the transaction so that it holds the pre-pause values. Moving
        // it after startPause would give an empty change set.
        JsonDiff jsonDiffWorkdone = new JsonDiff(workdoneOngoing, "Workdone");

        //TODO: should we have check if it's already running.

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();

        workdoneOngoing.startPause();

        realmWeldevel.commitTransaction();

        jsonDiffWorkdone.setObjectAfter(workdoneOngoing);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, workdoneOngoing.worker);

        return workdoneOngoing;
    }

    public Workdone stopPause(Workdone workdoneOngoing) {
        // As in startPause, the before-state has to be captured before the transaction.
        JsonDiff jsonDiffWorkdone = new JsonDiff(workdoneOngoing, "Workdone");

        //TODO: should we have check if it's already running.

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();

        workdoneOngoing.stopPause();

        realmWeldevel.commitTransaction();

        jsonDiffWorkdone.setObjectAfter(workdoneOngoing);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, workdoneOngoing.worker);

        return workdoneOngoing;
    }


    public Workdone addInstantWorkdone(Worker worker, ActiveParametersBundle activeParametersbundle) {


        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();

        Workdone workdoneInstant = realmWeldevel.createObject(Workdone.class, UUID.randomUUID().toString());
        workdoneInstant.realmSet$worker(worker);
        workdoneInstant.realmSet$company(worker.company);
        workdoneInstant.realmSet$start_timestamp(TimeUtils.getCurrentTimestamp());
        workdoneInstant.realmSet$is_manual_entry(true);
        // Stop equals start, so the entry counts as finished at once. getOngoing will not return
        // it, and syncParameterBundleWithOngoing leaves the active bundle unchanged for it.
        workdoneInstant.realmSet$stop_timestamp(workdoneInstant.realmGet$start_timestamp()); //ongoing workdone value that equals 0 should only exist when active.
        workdoneInstant.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
        workdoneInstant.cloneParameters(activeParametersbundle);

        realmWeldevel.commitTransaction();

        LogHelper.d(TAG, "work started, ongoing worker.uuid = " + workdoneInstant.worker.uuid);

        JsonDiff jsonDiffWorkdone = new JsonDiff("Workdone");
        jsonDiffWorkdone.setObjectAfter(workdoneInstant);

        //Add to mutation request and broadcast.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, worker);

        LogHelper.d(TAG, "jsonDiff=" + jsonDiffWorkdone.getDiff());

        syncParameterBundleWithOngoing(workdoneInstant);

        requestLastLocationValues(workdoneInstant, WeldevelConfig.GPS_FOR_START_AND_STOP_POSITIONS);

        return workdoneInstant;

    }




    /**
     * Starts open-ended work (stop_timestamp left unset) from the current session bundle and opens
     * the start dialog.
     */
    public Workdone startWorkdone(Worker worker, ActiveParametersBundle activeParametersbundle) {


        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();

        Workdone workDone = realmWeldevel.createObject(Workdone.class, UUID.randomUUID().toString());
        workDone.realmSet$worker(worker);
        workDone.realmSet$company(worker.company);
        workDone.realmSet$start_timestamp(TimeUtils.getCurrentTimestamp());
        workDone.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
        workDone.cloneParameters(activeParametersbundle);

        realmWeldevel.commitTransaction();

        LogHelper.d(TAG, "work started, ongoing worker.uuid = " + workDone.worker.uuid);

        JsonDiff jsonDiffWorkdone = new JsonDiff("Workdone");
        jsonDiffWorkdone.setObjectAfter(workDone);

        //Add to mutation request and broadcast.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, worker);

        LogHelper.d(TAG, "jsonDiff=" + jsonDiffWorkdone.getDiff());

        syncParameterBundleWithOngoing(workDone);

        requestLastLocationValues(workDone, WeldevelConfig.GPS_FOR_START_POSITION);

        EventBus.getDefault().post(new OpenStartDialogEvent(workDone));

        return workDone;

    }

    public Workdone stopWorkdone(Workdone workdoneOngoing) {

        // Before-state is captured before the early return, but nothing is broadcast or posted
        // when the work is already stopped.
        JsonDiff jsonDiffWorkdone = new JsonDiff(workdoneOngoing, "Workdone");

        //Do nothing if work is already stopped.
        if(workdoneOngoing.realmGet$stop_timestamp()>0){
            return workdoneOngoing;
        }

        Realm realmWeldevel = getRealm();
        realmWeldevel.beginTransaction();

        workdoneOngoing.stopWorkdone();

        realmWeldevel.commitTransaction();

        jsonDiffWorkdone.setObjectAfter(workdoneOngoing);

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiffWorkdone, workdoneOngoing.worker);

        // WorkdoneStoppedEvent goes out before the location request and the stop dialog event.
        EventBus.getDefault().post(new WorkdoneStoppedEvent());

        requestLastLocationValues(workdoneOngoing, WeldevelConfig.GPS_FOR_STOP_POSITION);

        EventBus.getDefault().post(new OpenStopDialogEvent(workdoneOngoing));

        return workdoneOngoing;

    }

    /***
     *
     * Ongoing workdone should contain similar datas with SessionManager activeParametersBundle when
     * using quick start or similar. User of this method should be able to assume sync is correct and
     * not have to update values. When new ongoing workdone is started values are just set.
     *
     * @param workdoneOngoing
     */
    public void syncParameterBundleWithOngoing(Workdone workdoneOngoing){


        // Only ongoing work (stop_timestamp 0) changes the active bundle; finished workdones leave
        // it as it is.
        if (workdoneOngoing.realmGet$stop_timestamp() == 0) {

            //ongoing active parameterbundle instance
            ActiveParametersBundle activeParametersbundle = SessionManager.getInstance().getActiveParametersbundle();
            // TODO: use Realm instance from manager, unify
            Realm realm = WeldevelApp.getRealm();
            //Transaction procedures against Realm DB.

            // TODO: use SessionManager to activate bundle.

            realm.beginTransaction();

            // Copies exactly these seven fields from the workdone. Other fields of the bundle keep
            // their current values.
            activeParametersbundle.realmSet$worktype(workdoneOngoing.realmGet$worktype());
            activeParametersbundle.realmSet$main_facility(workdoneOngoing.realmGet$main_facility());
            activeParametersbundle.realmSet$secondary_facility(workdoneOngoing.realmGet$secondary_facility());
            activeParametersbundle.realmSet$project(workdoneOngoing.realmGet$project());
            activeParametersbundle.realmSet$customer(workdoneOngoing.realmGet$customer());
            activeParametersbundle.realmSet$cost_account(workdoneOngoing.realmGet$cost_account());
            activeParametersbundle.realmSet$workobject(workdoneOngoing.realmGet$workobject());

            realm.commitTransaction();
        }
    }


    public void requestLastLocationValues(Workdone latestWorkdone, int actionAfterLocationUpdate){
        BackgroundGeolocationManager.getInstance().requestLastLocationValues(latestWorkdone, actionAfterLocationUpdate);
    }

    /**
     * Both bounds are strict, so a roster item that starts or ends exactly at the current
     * timestamp is not matched. With overlapping items, the one with the earliest from_timestamp
     * is returned.
     */
    public Rosteritem getRosteritemForCurrentStamp(Worker inWorker) {
        int stampCurrent = TimeUtils.getCurrentTimestamp();

        Rosteritem rosteritemObj = null;

        RealmResults rosteritems = getRealm().where(Rosteritem.class)
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", inWorker.realmGet$uuid())
                .lessThan("from_timestamp", stampCurrent)
                .greaterThan("to_timestamp", stampCurrent)
                .findAll().sort("from_timestamp");
        // Returns null when no roster item covers the current timestamp.
        if (rosteritems.size() > 0) {
            rosteritemObj = (Rosteritem) rosteritems.first();
        }

        return rosteritemObj;
    }

    public boolean deviceHaveOngoingWorks(){

        return true;
    }
}
