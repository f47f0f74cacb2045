/*
 * Looks up CostAccount records by uuid in the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class CostAccountRepository extends AbstractBaseRepository {

    public static final String TAG = "ProjectRepository";


    public CostAccountRepository(Worker worker) {
        super(worker);
    }

    @Override
    public CostAccount getByUuid(String uuid) {

        // Short-circuits to null for a null uuid; otherwise returns the first matching record, or
        // null when none exists.
        if (uuid == null) {
            return null;
        }

        return WeldevelApp.getRealm().where(CostAccount.class)
                .equalTo("uuid", uuid)
                .findFirst();
    }

}
