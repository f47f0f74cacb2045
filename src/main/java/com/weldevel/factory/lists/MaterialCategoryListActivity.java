/*
 * Lists material categories on the single-list screen and supplies only a title and a
 * MaterialCategoryListBuilder for the logged-in worker.
 */
package com.weldevel.factory.lists;

import com.weldevel.core.model.Worker;
import com.weldevel.factory.R;
import com.weldevel.factory.classes.listbuilder.EntityListBuilder;
import com.weldevel.factory.classes.listbuilder.MaterialCategoryListBuilder;
import com.weldevel.factory.manager.SessionManager;

public class MaterialCategoryListActivity extends DefaultListActivity {

    public static final String TAG = "MaterialCategoryListActivity";

    @Override
    public EntityListBuilder getEntityListBuilder() {

        // Built on the first call and reused afterwards.
        if (entityListBuilder == null) {
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            entityListBuilder = new MaterialCategoryListBuilder(loggedWorker);
        }
        return entityListBuilder;
    }

    @Override
    public String getListTitleString()
    {
        return getString(R.string.material_category);
    }
}
