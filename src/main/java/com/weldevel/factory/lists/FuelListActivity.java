/*
 * Lists fuels on the single-list screen and supplies only a title and a FuelListBuilder for the
 * logged-in worker.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.FuelListBuilder;
import com.weldevel.factory.manager.SessionManager;

public class FuelListActivity extends DefaultListActivity {

    public static final String TAG = "FuelListActivity";

    @Override
    public String getListTitleString()
    {
        return getString(R.string.fuel);
    }

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // Built once on first request and reused afterwards.
        if (entityListBuilder == null) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new FuelListBuilder(loggedWorker);
        }
        return entityListBuilder;
    }
}
