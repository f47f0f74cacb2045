/*
 * Gives the base list builder every amount category that is neither deleted nor archived, sorted
 * by name.
 */
package com.weldevel.factory.classes.listbuilder;

import com.weldevel.core.model.AmountCategory;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.WeldevelApp;

import io.realm.RealmResults;

/**
 * Lists the amount categories. Like material categories they are not company-bound; no work holds
 * one, so the attribute type stays ATTRIBUTE_NONE.
 */
public class AmountCategoryListBuilder extends EntityListBuilder {

    public AmountCategoryListBuilder(Worker i_worker) {
        this.worker = i_worker;
    }

    @Override
    protected RealmResults getRealmCollection() {
        // There is no company filter, so every worker sees the same rows. getParameter returns
        // null for ATTRIBUTE_NONE, so these rows never get usage stats.
        return WeldevelApp.getRealm().where(AmountCategory.class)
                .equalTo("is_deleted", false).equalTo("is_archived", false).findAll().sort("name");
    }

}
