/*
 * Fetches a Worktype, or any Realm model with a uuid field, by uuid.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.factory.WeldevelApp;

import io.realm.RealmModel;

public class WorktypeRepository extends AbstractBaseRepository<Worktype> {

    public static final String TAG = "WorktypeRepository";


    public WorktypeRepository(Worker worker) {
        super(worker);
    }

    @Override
    public Worktype getByUuid(String uuid) {
        // A null uuid short-circuits to null before querying.
        if (uuid == null) {
            return null;
        }
        return WeldevelApp.getRealm().where(Worktype.class).equalTo("uuid", uuid).findFirst();
    }

    /**
     * Queries whichever model class is passed, comparing its uuid field, and passes the uuid to
     * the query as given.
     */
    public <E extends RealmModel> E getByUuid(Class<E> realmClass, String uuid) {
        return WeldevelApp.getRealm().where(realmClass).equalTo("uuid", uuid).findFirst();
    }

}
