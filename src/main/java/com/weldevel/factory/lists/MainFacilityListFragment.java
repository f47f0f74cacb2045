/*
 * Fills the shared list fragment with main facilities by installing a MainFacilityListBuilder for
 * the logged-in worker in the init() hook called from onCreate.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.classes.listbuilder.MainFacilityListBuilder;
import com.weldevel.factory.manager.SessionManager;

/**
 * A fragment representing a list of Items.
 */
public class MainFacilityListFragment extends DefaultListFragment {

    @Override
    protected void init() {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        entityListBuilder = new MainFacilityListBuilder(loggedWorker);
    }
}
