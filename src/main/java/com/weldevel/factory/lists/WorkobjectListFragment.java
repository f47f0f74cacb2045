/*
 * The fragment form of the work object list; init gives it a WorkobjectListBuilder for the worker
 * the session reports as logged in.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.classes.listbuilder.WorkobjectListBuilder;
import com.weldevel.factory.manager.SessionManager;

public class WorkobjectListFragment extends DefaultListFragment {

    @Override
    protected void init() {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        this.entityListBuilder = new WorkobjectListBuilder(worker);
    }
}
