/*
 * Queries the Realm database for roster items: one by uuid, or the current worker's item whose
 * scheduled window contains the present moment.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.Sort;

public class RosteritenRepository extends AbstractBaseRepository<Rosteritem> {

    public static String TAG = "RosteritenRepository";


    public RosteritenRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Rosteritem getByUuid(String uuid) {
        return WeldevelApp.getRealm().where(Rosteritem.class).equalTo("uuid", uuid)
                .findFirst();
    }

    /**
     * Matches items with from_timestamp <= now <= to_timestamp that are not deleted and belong to
     * this repository's worker. Overlaps resolve to the latest start: at now=1000, windows
     * [900,1100] and [950,1050] both match, and the descending sort returns [950,1050]. Returns
     * null when nothing matches.
     */
    public Rosteritem getCuentlyScheduledRosteritem(){
        int currentTS = TimeUtils.getCurrentTimestamp();
        return WeldevelApp.getRealm().where(Rosteritem.class)
                .greaterThanOrEqualTo("to_timestamp", currentTS)
                .lessThanOrEqualTo("from_timestamp", currentTS)
                .equalTo("is_deleted", false)
                .equalTo("worker.uuid", this.worker.getUuid())
                .sort("from_timestamp", Sort.DESCENDING)
                .findFirst();
    }
}
