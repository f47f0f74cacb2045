package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.RealmResults;

public class MaterialListBuilder extends EntityListBuilder {

    public MaterialListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // Draft materials are excluded in addition to the deleted and archived checks, and the
        // result is scoped to the worker's company.
        return WeldevelApp.getRealm().where(Material.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).equalTo("is_draft", false).findAll().sort("name");
    }

    @Override
    public int getEntityAttributeType() {
        // The attribute type is returned as a literal rather than a Constants field.
        return 6;
    }

}
