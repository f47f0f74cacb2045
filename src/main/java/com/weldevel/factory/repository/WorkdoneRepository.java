/*
 * Reads workdone records from Realm. It can fetch one by uuid, the worker's latest finished
 * workdone, all finished workdones of the worker's company as detached copies, and the odometer
 * and engine-hour readings left by the previous finished workdone on the same main facility. Every
 * query except the uuid lookup treats a non-zero stop_timestamp as finished and skips deleted
 * records.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class WorkdoneRepository extends AbstractBaseRepository<Workdone> {

    public static String TAG = "WorkdoneRepository";


    public WorkdoneRepository(Worker worker) {
        super(worker);
    }


    @Override
    public Workdone getByUuid(String uuid) {
        return WeldevelApp.getRealm().where(Workdone.class).equalTo("uuid", uuid).findFirst();
    }

    /**
     * Picks the finished record with the latest start_timestamp, not the latest stop, and returns
     * null when there is none.
     */
    public Workdone getLastFinishedWorkdone(){
        return WeldevelApp.getRealm().where(Workdone.class)
                .notEqualTo("stop_timestamp", 0)
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", this.worker.getUuid())
                .sort("start_timestamp", Sort.DESCENDING)
                .findFirst();
    }

    /**
     * Returns an empty list when the worker has no company. Otherwise it returns unmanaged copies,
     * so changing them does not touch the database.
     */
    public List<Workdone> getAllCompanyFinishedWorkdones(){
        List<Workdone> workdones = new ArrayList<>();
        if(this.worker.getCompany() != null) {
            RealmResults<Workdone> wds = WeldevelApp.getRealm().where(Workdone.class)
                    .notEqualTo("stop_timestamp", 0)
                    .equalTo("is_deleted", false)
                    .equalTo("worker.company.uuid", this.worker.getCompany().getUuid())
                    .sort("start_timestamp", Sort.DESCENDING)
                    .findAll();

            workdones.addAll(WeldevelApp.getRealm().copyFromRealm(wds));
        }

        return workdones;
    }

    /**
     * Selects this worker's finished workdone on the same main facility whose stop is strictly
     * before the given start, taking the latest stop. For example, with a start at 5000 and stops
     * at 4000 and 4800, it reads the 4800 record's kilometer stop. The result is 0 for a null
     * workdone or facility, no match, or a null reading.
     */
    public double getLastOdometerBeforeStart(Workdone workdone){
        double lastOdo = 0;
        if(workdone != null && workdone.getMainFacility() != null){
            Workdone lastWd = WeldevelApp.getRealm().where(Workdone.class)
                    .notEqualTo("stop_timestamp", 0)
                    .equalTo("is_deleted", false)
                    .equalTo("worker.uuid", this.worker.getUuid())
                    .equalTo("main_facility.uuid", workdone.getMainFacility().getUuid())
                    .lessThan("stop_timestamp", workdone.getStartTimestamp())
                    .sort("stop_timestamp", Sort.DESCENDING)
                    .findFirst();
            if(lastWd != null && lastWd.getKilometerStop() != null)
                lastOdo = lastWd.getKilometerStop();
        }
        return lastOdo;
    }

    /**
     * Uses the same selection as getLastOdometerBeforeStart but returns the main facility's stop
     * hour, falling back to 0 in the same cases.
     */
    public double getLastEngineHoursBeforeStart(Workdone workdone){
        double hours = 0;
        if(workdone != null && workdone.getMainFacility() != null){
            Workdone lastWd = WeldevelApp.getRealm().where(Workdone.class)
                    .notEqualTo("stop_timestamp", 0)
                    .equalTo("is_deleted", false)
                    .equalTo("worker.uuid", this.worker.getUuid())
                    .equalTo("main_facility.uuid", workdone.getMainFacility().getUuid())
                    .lessThan("stop_timestamp", workdone.getStartTimestamp())
                    .sort("stop_timestamp", Sort.DESCENDING)
                    .findFirst();
            if(lastWd != null && lastWd.getMainFacilityStopHour() != null)
                hours = lastWd.getMainFacilityStopHour();
        }
        return hours;
    }
}
