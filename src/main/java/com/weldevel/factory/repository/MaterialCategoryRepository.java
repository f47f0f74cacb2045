/*
 * Looks up MaterialCategory records by uuid in the app's Realm.
 */
package com.weldevel.factory.repository;

import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

public class MaterialCategoryRepository extends AbstractBaseRepository {

    public static final String TAG = "MaterialCategoryRepository";

    public MaterialCategoryRepository(Worker worker) {
        super(worker);
    }

    @Override
    public MaterialCategory getByUuid(String uuid) {

        // A null uuid returns null without touching Realm; otherwise the first category with that
        // uuid is returned, or null when there is none.
        if (uuid == null) {
            return null;
        }

        return  WeldevelApp.getRealm().where(MaterialCategory.class)
                .equalTo("uuid", uuid)
                .findFirst();

    }
}
