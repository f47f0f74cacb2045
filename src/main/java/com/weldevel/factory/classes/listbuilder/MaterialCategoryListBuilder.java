/*
 * Supplies every material category that is not deleted or archived, sorted by name. Unlike the
 * other builders it does not filter by company, so the worker's company is never read.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.MaterialCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.RealmResults;

public class MaterialCategoryListBuilder extends EntityListBuilder {

    public MaterialCategoryListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // No company filter here: every category in the Realm that passes the two flags is
        // returned.
        return WeldevelApp.getRealm().where(MaterialCategory.class)
                .equalTo("is_deleted", false).equalTo("is_archived", false).findAll().sort("name");
    }

    @Override
    public int getEntityAttributeType() {
        return 15;
    }

}
