/*
 * Looks up AmountCategory records by uuid in the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class AmountCategoryRepository extends AbstractBaseRepository {

    public static final String TAG = "AmountCategoryRepository";


    public AmountCategoryRepository(Worker worker) {
        super(worker);
    }

    @Override
    public AmountCategory getByUuid(String uuid) {

        // A null uuid returns null without querying; otherwise the first record with that uuid is
        // returned, or null when none matches.
        if (uuid == null) {
            return null;
        }

        return WeldevelApp.getRealm().where(AmountCategory.class)
                .equalTo("uuid", uuid)
                .findFirst();

    }

}
