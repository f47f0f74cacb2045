/*
 * Builds the list of agrifield workobjects for one worker's company, reusing the parent builder
 * and filling the attribute slot that case 12 reads.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.Workobject;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.RealmResults;

/**
 * Lists the company's agrifields: the workobjects that WorkobjectListBuilder leaves out, with its
 * distance sort and worktype relations.
 */
public class AgrifieldListBuilder extends WorkobjectListBuilder {

    public AgrifieldListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // The worker must have a company, because its uuid is read here. Rows must also have
        // is_agrifield true, and deleted or archived rows drop out. Name order is the tie order
        // that the base class's stable sort keeps.
        return WeldevelApp.getRealm().where(Workobject.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).equalTo("is_agrifield", true).findAll().sort("name");
    }

    /**
     * Matches case 12 in RunningWorkBasedSelectionDataProvider: an agrifield is the work's
     * workobject.
     */
    @Override
    public int getEntityAttributeType() {
        return 12;
    }

}
