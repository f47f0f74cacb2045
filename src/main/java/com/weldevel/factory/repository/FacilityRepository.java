/*
 * Resolves Facility records by uuid from the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class FacilityRepository extends AbstractBaseRepository {

    public static final String TAG = "FacilityRepository";


    public FacilityRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Facility getByUuid(String uuid) {

        // A null uuid yields null before any query; otherwise the result is the first facility
        // with that uuid, or null.
        if (uuid == null) {
            return null;
        }

        return  WeldevelApp.getRealm().where(Facility.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
