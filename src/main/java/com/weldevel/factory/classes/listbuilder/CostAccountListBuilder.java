/*
 * Gives the base list builder the cost accounts of the worker's company and tags them, so usage
 * stats and selection come from a work's cost account.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.CostAccount;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;

import io.realm.RealmResults;

/**
 * Lists the company's cost accounts.
 */
public class CostAccountListBuilder extends EntityListBuilder {

    public CostAccountListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // The worker must have a company, since its uuid is read here. Name order is the tie order
        // that the base class's stable sort keeps.
        return WeldevelApp.getRealm().where(CostAccount.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).findAll().sort("name");
    }

    /**
     * Matches case ATTRIBUTE_COSTACCOUNT in RunningWorkBasedSelectionDataProvider.
     */
    @Override
    public int getEntityAttributeType() {
        return Constants.ATTRIBUTE_COSTACCOUNT;
    }

}
