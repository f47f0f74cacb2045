/*
 * Looks up MaintenanceUnit records by uuid in the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class MaintenanceUnitRepository extends AbstractBaseRepository {

    public static final String TAG = "MaintenanceUnitRepository";


    public MaintenanceUnitRepository(Worker worker) {
        super(worker);
    }

    @Override
    public MaintenanceUnit getByUuid(String uuid) {

        // A null uuid returns null without querying; otherwise the first unit with that uuid is
        // returned, or null when none matches.
        if (uuid == null) {
            return null;
        }

        return WeldevelApp.getRealm().where(MaintenanceUnit.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
