/*
 * Looks up Fuel records by uuid in the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class FuelRepository extends AbstractBaseRepository {

    public static final String TAG = "FuelRepository";


    public FuelRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Fuel getByUuid(String uuid) {
        // A null uuid returns null straight away; otherwise the first fuel with that uuid is
        // returned, or null if none matches.
        if (uuid == null) {
            return null;
        }

        return  WeldevelApp.getRealm().where(Fuel.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
