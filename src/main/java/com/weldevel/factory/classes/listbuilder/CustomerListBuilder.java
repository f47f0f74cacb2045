/*
 * Gives the base list builder the customers of the worker's company and tags them, so usage stats
 * and selection come from a work's customer.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.Customer;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;
import com.weldevel.factory.config.Constants;

import io.realm.RealmResults;

/**
 * Lists the company's customers.
 */
public class CustomerListBuilder extends EntityListBuilder {

    public CustomerListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // The worker must have a company, since its uuid is read here. Name order is the tie order
        // that the base class's stable sort keeps.
        return WeldevelApp.getRealm().where(Customer.class)
                .equalTo("company.uuid", worker.realmGet$company().realmGet$uuid()).equalTo("is_deleted", false)
                .equalTo("is_archived", false).findAll().sort("name");
    }

    /**
     * Matches case ATTRIBUTE_CUSTOMER in RunningWorkBasedSelectionDataProvider.
     */
    @Override
    public int getEntityAttributeType() {
        return Constants.ATTRIBUTE_CUSTOMER;
    }

}
