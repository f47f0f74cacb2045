/*
 * The fragment form of the secondary facility list; init gives it a SecondaryFacilityListBuilder
 * for the worker the session reports as logged in.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.classes.listbuilder.SecondaryFacilityListBuilder;
import com.weldevel.factory.manager.SessionManager;

public class SecondaryFacilityListFragment extends DefaultListFragment {

    @Override
    protected void init() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        this.entityListBuilder = new SecondaryFacilityListBuilder(worker);
    }
}
