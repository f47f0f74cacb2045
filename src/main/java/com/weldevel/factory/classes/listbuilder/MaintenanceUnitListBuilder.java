/*
 * Supplies the maintenance units of the worker's company that are not deleted or archived, sorted
 * by name, and tags the list with the maintenance-unit attribute type.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.MaintenanceUnit;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;

import io.realm.RealmResults;

public class MaintenanceUnitListBuilder extends EntityListBuilder {

    public MaintenanceUnitListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // The constructor's worker must have a company, since its uuid scopes the query. Otherwise
        // this line throws.
        return WeldevelApp.getRealm().where(MaintenanceUnit.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).findAll().sort("name");
    }

    /**
     * Matches case ATTRIBUTE_MAINTENANCE_UNIT in RunningWorkBasedSelectionDataProvider.
     */
    @Override
    public int getEntityAttributeType() {
        return Constants.ATTRIBUTE_MAINTENANCE_UNIT;
    }

}
