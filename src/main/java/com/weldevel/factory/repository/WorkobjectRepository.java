/*
 * Looks up a single Workobject in Realm by its uuid field.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Workobject;
import com.weldevel.factory.WeldevelApp;

public class WorkobjectRepository extends AbstractBaseRepository<Workobject> {

    public static String TAG = "WorkobjectRepository";

    public WorkobjectRepository(Worker worker) {
        super(worker);
    }


    @Override
    public Workobject getByUuid(String uuid) {
        // A null uuid returns null without running a query.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Workobject.class).equalTo("uuid", uuid).findFirst();
    }
}
