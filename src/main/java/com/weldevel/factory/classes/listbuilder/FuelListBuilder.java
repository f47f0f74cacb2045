/*
 * Gives the base list builder every fuel that is neither deleted nor archived, sorted by name, and
 * tags the rows with ATTRIBUTE_FUEL.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.Fuel;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;

import io.realm.RealmResults;

/**
 * Lists the fuels. Like material categories they are not company-bound.
 */
public class FuelListBuilder extends EntityListBuilder {

    public FuelListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        return WeldevelApp.getRealm().where(Fuel.class)
                .equalTo("is_deleted", false).equalTo("is_archived", false).findAll().sort("name");
    }

    @Override
    public int getEntityAttributeType() {
        // ATTRIBUTE_FUEL has no case in getParameter, so fuel rows get no usage stats, though the
        // selection provider is still asked with this type.
        return Constants.ATTRIBUTE_FUEL;
    }

}
